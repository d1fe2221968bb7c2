/*
 * Drives the BMI screen through its fields and buttons and checks the result texts. type and text
 * reach views by id; click taps and then runs the main looper, so posted work finishes before the
 * asserts. The tests cover metric and imperial input with gender and date of birth, the category
 * boundaries, and the toasts for missing or unreadable input. Each test starts from a fresh
 * activity built in setUp.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.FragmentBmi;

@RunWith(RobolectricTestRunner.class)
public class BmiActivityTest {
    private FragmentBmi activity;

    @Before
    public void setUp() {
        // A new activity per test keeps unit and gender choices and field text from carrying over.
        activity = Robolectric.buildActivity(FragmentBmi.class).setup().get();
    }

    /**
     * Setting text does not idle the looper; nothing is calculated until a click.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void metricMaleWithDateOfBirthShowsBmiAndDetails() {
        type(R.id.et_height_cm, "175");
        type(R.id.et_weight, "70");

        // a touch on the date field opens the picker; the birthday is today, 2000
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at 10,10 is the touch that opens the picker; idling then shows the
        // dialog.
        activity.findViewById(R.id.et_dob).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a dialog with its own DatePicker and OK button, reached through the latest
        // dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        ((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(2000, month, day);
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows day-month-year without zero padding and with months counted from 1, so 5
        // March, picked as month 2, reads 5-3-2000.
        assertEquals(day + "-" + (month + 1) + "-2000", text(R.id.et_dob));

        click(R.id.btn_calculate_bmi);

        // 70 / 1.75² = 70 / 3.0625 = 22.857143 as a float, then three spaces and the category;
        // gender was never changed, so it is Male.
        assertEquals("22.857143   (Normal)", text(R.id.tv_bmi_bmi_result));
        assertEquals("175 cm", text(R.id.tv_height_bmi_result));
        assertEquals("70 Kg", text(R.id.tv_weight_bmi_result));
        assertEquals("Male", text(R.id.tv_gender_bmi_result));
        // Picking today's day and month makes the birthday already reached this year, so the age
        // is exactly this year minus 2000.
        assertEquals(String.valueOf(today.get(Calendar.YEAR) - 2000), text(R.id.tv_age_bmi_result));
    }

    @Test
    public void feetInchesPoundsAndFemale() {
        // These taps switch height to feet and inches, weight to pounds and gender to female
        // before the fields are filled.
        click(R.id.relativeLayoutFt);
        click(R.id.relativeLayoutLb);
        click(R.id.rl_female);
        type(R.id.et_height_ft, "5");
        type(R.id.et_height_in, "9");
        type(R.id.et_weight, "150");

        click(R.id.btn_calculate_bmi);

        String bmi = text(R.id.tv_bmi_bmi_result);
        // 5 ft 9 in is 69 in, and 703 × 150 / 69² ≈ 22.15; only the number before the first space
        // is compared, within 0.01.
        assertEquals(22.15, Float.parseFloat(bmi.substring(0, bmi.indexOf(' '))), 0.01);
        assertEquals("5 Feet 9 Inches", text(R.id.tv_height_bmi_result));
        assertEquals("150 Pounds", text(R.id.tv_weight_bmi_result));
        assertEquals("Female", text(R.id.tv_gender_bmi_result));
        // No date of birth was entered, so the age shows 0.
        assertEquals("0", text(R.id.tv_age_bmi_result));
    }

    @Test
    public void categoriesAreInclusiveAtTheirUpperBound() {
        // at 175 cm: each weight in kg and the category it falls in
        String[][] cases = {
                {"45.9375", "15.0   (Severely Underweight)"},
                {"55", "17.959183   (Underweight)"},
                {"56.65625", "18.5   (Underweight)"},
                {"76.5625", "25.0   (Normal)"},
                {"91.875", "30.0   (Overweight)"},
                {"107.1875", "35.0   (Obese)"},
                {"110", "35.918365   (Obese)"},
        };
        // Each weight puts the BMI exactly on a boundary at 1.75 m, weight = BMI × 3.0625, e.g.
        // 18.5 × 3.0625 = 56.65625. A value on a bound stays in the lower category, so 25.0 is
        // Normal and 30.0 Overweight.
        type(R.id.et_height_cm, "175");
        for (String[] c : cases) {
            type(R.id.et_weight, c[0]);
            click(R.id.btn_calculate_bmi);
            // The weight is the assertion message, so a failure names its case.
            assertEquals(c[0] + " kg", c[1], text(R.id.tv_bmi_bmi_result));
        }
    }

    @Test
    public void emptyInputsToastAndLeaveTheResultAlone() {
        type(R.id.et_height_cm, "175");
        // Height filled and weight empty gives the weight toast, and the result text stays empty.
        click(R.id.btn_calculate_bmi);
        assertEquals("Enter Weight.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tv_bmi_bmi_result));

        // Clearing height and filling weight gives the other message.
        type(R.id.et_height_cm, "");
        type(R.id.et_weight, "70");
        click(R.id.btn_calculate_bmi);
        assertEquals("Enter height.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tv_bmi_bmi_result));

        // in ft/in both fields empty is the missing height
        click(R.id.relativeLayoutFt);
        // After switching to feet and inches, both of those fields are still empty, which counts
        // as a missing height even though the cm field was cleared.
        click(R.id.btn_calculate_bmi);
        assertEquals("Enter height.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tv_bmi_bmi_result));

        // a height that is not a number
        type(R.id.et_height_ft, ".");
        // A lone point passes the emptiness check but cannot be read as a number, which gives a
        // separate toast.
        click(R.id.btn_calculate_bmi);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tv_bmi_bmi_result));
    }
}
