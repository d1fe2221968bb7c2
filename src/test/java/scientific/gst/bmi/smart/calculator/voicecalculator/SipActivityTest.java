/*
 * Drives the SIP screen: it sets a start date through the date picker dialog, fills in the monthly
 * amount, the years and the expected annual return, and reads the invested, maturity, gain and
 * current-value labels. The activity field is rebuilt before each test. click idles the main
 * looper after each click. openDatePicker returns the dialog that the start-date click opened. The
 * start date decides which months count toward the current value, so the tests set it by the
 * picker or type it straight in.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.SipActivity;

@RunWith(RobolectricTestRunner.class)
public class SipActivityTest {
    private SipActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SipActivity.class).setup().get();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fill(String monthly, String years, String rate) {
        view(R.id.edt_investamt_monthly).setText(monthly);
        view(R.id.edt_investmentperiod).setText(years);
        view(R.id.edt_expectedannualretuns).setText(rate);
    }

    private Dialog openDatePicker() {
        click(R.id.txt_startDate);
        // The newest dialog is the picker opened by the click just before.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedStartDateGivesSipResultsAndResetClearsThem() {
        // OK at once (picker untouched) writes the date the picker shows: today.
        Calendar today = Calendar.getInstance();
        openDatePicker().findViewById(R.id.btnOk).performClick();
        // The date is written as day/month/year with no zero padding; Calendar.MONTH counts from
        // 0, hence the + 1.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/"
                + today.get(Calendar.YEAR), view(R.id.txt_startDate).getText().toString());

        Dialog dialog = openDatePicker();
        ((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(2020, 0, 1);
        // Month 0 in updateDate is January, so OK writes 1/1/2020.
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals("1/1/2020", view(R.id.txt_startDate).getText().toString());

        fill("1000", "1", "12");
        click(R.id.btnCalculate);
        // 1000 a month for 12 months is 12000 invested.
        assertEquals("12000", view(R.id.txt_AmountInvested).getText().toString());
        // 12809 agrees with 1% a month on each 1000 paid at the start of its month: 1000 × 12.6825
        // × 1.01; the gain is 12809 − 12000 = 809.
        assertEquals("12809", view(R.id.txt_accpetdamt).getText().toString());
        assertEquals("809", view(R.id.txt_wealthgain).getText().toString());
        // Every row (Jan..Dec 2020) lies before today, so the last month's base is shown.
        assertEquals("\u20b912683", view(R.id.txt_currentvalue).getText().toString());

        // Calculated again with a later start: no month up to today, so the current value shows
        // 0, and nothing of the earlier calculation comes back.
        view(R.id.txt_startDate).setText("1/1/2099");
        // Recalculating with the typed date replaces every label from the earlier run.
        click(R.id.btnCalculate);
        assertEquals("12809", view(R.id.txt_accpetdamt).getText().toString());
        // With no month up to today, the current value shows a bare 0 without the currency sign.
        assertEquals("0", view(R.id.txt_currentvalue).getText().toString());

        // Reset empties the inputs and sets all four result labels to 0.
        click(R.id.btnReset);
        assertEquals("", view(R.id.edt_investamt_monthly).getText().toString());
        assertEquals("0", view(R.id.txt_AmountInvested).getText().toString());
        assertEquals("0", view(R.id.txt_accpetdamt).getText().toString());
        assertEquals("0", view(R.id.txt_wealthgain).getText().toString());
        assertEquals("0", view(R.id.txt_currentvalue).getText().toString());
    }

    @Test
    public void periodLimitsAndEmptyField() {
        // The date is typed straight in, bypassing the picker.
        view(R.id.txt_startDate).setText("1/1/2020");
        fill("1000", "41", "12");
        // 41 years is refused with the invalid-year toast, and the maturity label keeps its 0.
        click(R.id.btnCalculate);
        assertEquals(activity.getString(R.string.error_invalid_year), ShadowToast.getTextOfLatestToast());
        assertEquals("0", view(R.id.txt_accpetdamt).getText().toString());

        // 0 years passes the check and gives zeros.
        fill("1000", "0", "12");
        // With 0 years, nothing is invested, so there is no gain.
        click(R.id.btnCalculate);
        assertEquals("0", view(R.id.txt_AmountInvested).getText().toString());
        assertEquals("0", view(R.id.txt_wealthgain).getText().toString());

        fill("1000", "1", "");
        // An empty rate gives the mandatory-field toast instead of a result.
        click(R.id.btnCalculate);
        assertEquals(activity.getString(R.string.error_mandatory_field), ShadowToast.getTextOfLatestToast());
        assertEquals("0", view(R.id.txt_accpetdamt).getText().toString());
    }
}
