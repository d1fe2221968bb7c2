/*
 * Drives the EMI screen through its input fields and buttons and reads the four result texts. fill
 * sets amount, rate, tenure and fee; click taps a view and idles the main looper. assertResults
 * compares the monthly payment, total interest, total payment and fee, in that order. The tests
 * cover the banner, years and months tenure, reset, the first-EMI date picker and each field's
 * error for missing, zero or unreadable input.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.EmiActivity;
import unnamed.AdView;

@RunWith(RobolectricTestRunner.class)
public class EmiActivityTest {
    private EmiActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(EmiActivity.class).setup().get();
    }

    @Test
    public void calculatesEmiInYearsAndMonthsResetsPicksDateAndShowsBanner() {
        FrameLayout ads = activity.findViewById(R.id.adMobView);
        // The banner is added through the main looper, so idling comes before its children are
        // counted.
        idle();
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);

        fill("100000", "12", "1", "1");
        // 12% a year is 1% a month over 12 months: 100000 × 0.01 × 1.01¹² / (1.01¹² − 1) ≈
        // 8884.88, shown as ₹8,885. Twelve payments total about 106,619, of which 6,619 is
        // interest, and the fee of 1 gives ₹1,000, one percent of the amount.
        click(R.id.btnCalculateEMI);
        // en-IN on the JVM: java.text.DecimalFormat has one grouping size (Android's ICU shows ₹1,06,619).
        assertResults("₹8,885", "₹6,619", "₹106,619", "₹1,000");

        // Switching the tenure unit to months and entering 12 must give the same results as one
        // year.
        click(R.id.tvMonth);
        text(R.id.edtLoanTenure).setText("12");
        click(R.id.btnCalculateEMI);
        assertResults("₹8,885", "₹6,619", "₹106,619", "₹1,000");

        click(R.id.btnReset);
        assertEquals("", text(R.id.edtLoanAmount).getText().toString());
        // Reset results show two decimals, while computed ones show none.
        assertResults("₹0.00", "₹0.00", "₹0.00", "₹0.00");

        click(R.id.tvFirstEMIDate);
        // The platform DatePickerDialog counts months from 0, so month 0 gives Jan with a
        // zero-padded day.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Jan 05, 2024", text(R.id.tvFirstEMIDate).getText().toString());
    }

    @Test
    public void eachMissingOrZeroInputStopsWithItsErrorAndNoResult() {
        String[][] cases = {
                {"", "12", "1", "edtLoanAmount", "Please enter Loan Amount."},
                {"0", "12", "1", "edtLoanAmount", "Amount should be greater than 0."},
                {"100000", "", "1", "edtRateOfInterest", "Please enter Interest."},
                {"100000", "0", "1", "edtRateOfInterest", "Interest should be greater than 0."},
                {"100000", "12", "", "edtLoanTenure", "Please enter Loan Tenure."},
                {"100000", "12", "0", "edtLoanTenure", "Loan Tenure should be greater than 0."},
        };
        // Each row has one bad field, and the fee is left empty throughout.
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], "");
            click(R.id.btnCalculateEMI);
            EditText bad = activity.findViewById(
                    activity.getResources().getIdentifier(c[3], "id", activity.getPackageName()));
            // String.valueOf turns a missing error into the text null, so a field without an error
            // fails the compare.
            assertEquals(c[4], String.valueOf(bad.getError()));
            assertEquals("₹0.00", text(R.id.tvEmiMonthlyPayment).getText().toString());
            // Rows come in pairs on the same field, so clearing makes the next row set its own
            // error.
            bad.setError(null);
        }
        // An empty fee counts as 0.
        fill("100000", "12", "1", "");
        click(R.id.btnCalculateEMI);
        assertNull(text(R.id.edtLoanAmount).getError());
        // An empty fee shows ₹0 while the other results are computed as before.
        assertResults("₹8,885", "₹6,619", "₹106,619", "₹0");

        // A lone point passes the checks, and is refused when parsed.
        fill(".", "12", "1", "");
        click(R.id.btnCalculateEMI);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());
        // The previous results stay on screen, so refused input changes nothing.
        assertResults("₹8,885", "₹6,619", "₹106,619", "₹0");
        // "0.0" passes too: at 0% the amount is paid in equal parts.
        fill("12000", "0.0", "1", "");
        // 12000 over 12 months at 0% is 12000 / 12 = 1000 a month, with no interest and a total of
        // 12000.
        click(R.id.btnCalculateEMI);
        assertResults("₹1,000", "₹0", "₹12,000", "₹0");
    }

    private void fill(String amount, String rate, String tenure, String fee) {
        text(R.id.edtLoanAmount).setText(amount);
        text(R.id.edtRateOfInterest).setText(rate);
        text(R.id.edtLoanTenure).setText(tenure);
        text(R.id.edtProcessingFee).setText(fee);
    }

    private void assertResults(String emi, String interest, String total, String fee) {
        assertEquals(emi, text(R.id.tvEmiMonthlyPayment).getText().toString());
        assertEquals(interest, text(R.id.tvTotalIntrest).getText().toString());
        assertEquals(total, text(R.id.tvTotalPayment).getText().toString());
        assertEquals(fee, text(R.id.tvProcessingFee).getText().toString());
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
