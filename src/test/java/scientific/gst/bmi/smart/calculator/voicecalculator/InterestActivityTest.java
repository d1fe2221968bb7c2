/*
 * Drives the interest screen under Robolectric by typing principal, rate and tenure into its three
 * inputs, clicking the period, calculate and reset views, and reading the three result labels. The
 * activity field is rebuilt before each test, and every helper reads views from it. The click
 * helper idles the main looper after each click so that posted work has run before anything is
 * asserted. One test covers month and year tenure, reset and the ad banner; the other walks a
 * table of bad inputs and checks that each stops with its own error.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.InterestActivity;
import unnamed.AdView;

@RunWith(RobolectricTestRunner.class)
public class InterestActivityTest {
    private InterestActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready before the first click.
        activity = Robolectric.buildActivity(InterestActivity.class).setup().get();
    }

    @Test
    public void calculatesSimpleInterestInMonthsAndYearsResetsAndShowsBanner() {
        FrameLayout ads = activity.findViewById(R.id.adMobView);
        // Idling first lets posted work add the banner to adMobView before its children are
        // counted.
        idle();
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);

        click(R.id.tvMonth);
        fill("1000", "12", "6");
        click(R.id.btnCalculateEMI);
        // Worked case: 1000 at 12 for 6 months is 1000 × 12 × 6 / 1200 = 60, so the total is 1060;
        // the principal label echoes the amount.
        assertResults("1000", "60.0", "1060.0");
        assertEquals(activity.getString(R.string.month_interest), text(R.id.tvYear).getText().toString());

        // Only the tenure changes here; amount 1000 and rate 12 stay in place, so 1000 × 12 × 1 /
        // 100 = 120 is the yearly figure.
        click(R.id.tvPayYear);
        text(R.id.edtLoanTenure).setText("1");
        click(R.id.btnCalculateEMI);
        assertResults("1000", "120.0", "1120.0");
        assertEquals(activity.getString(R.string.year_interest), text(R.id.tvYear).getText().toString());

        click(R.id.btnReset);
        assertEquals("", text(R.id.edtLoanAmount).getText().toString());
        // Reset empties the inputs and puts every result label back to the currency zero.
        assertResults("₹0.00", "₹0.00", "₹0.00");
    }

    @Test
    public void eachMissingOrZeroInputStopsWithItsErrorAndNoResult() {
        // Columns are amount, rate, tenure, the id name of the field that should carry the error,
        // and the error text; in each row only one field is bad and the fields before it are
        // valid, so validation reaches it.
        String[][] cases = {
                {"", "12", "1", "edtLoanAmount", "Please enter Loan Amount."},
                {"0", "12", "1", "edtLoanAmount", "Amount should be greater than 0."},
                {"1000", "", "1", "edtRateOfInterest", "Please enter Interest."},
                {"1000", "0", "1", "edtRateOfInterest", "Interest should be greater than 0."},
                {"1000", "12", "", "edtLoanTenure", "Please enter Loan Tenure."},
                {"1000", "12", "0", "edtLoanTenure", "Loan Tenure should be greater than 0."},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2]);
            click(R.id.btnCalculateEMI);
            // The id is looked up by its name from the table, so one loop can check any of the
            // three fields.
            EditText bad = activity.findViewById(
                    activity.getResources().getIdentifier(c[3], "id", activity.getPackageName()));
            assertEquals(c[4], String.valueOf(bad.getError()));
            // The total interest still holding its starting text shows that no result was written
            // for a refused input.
            assertEquals("₹0.00", text(R.id.tvTotalIntrest).getText().toString());
            // Clearing the error means a later row on the same field only passes if its own click
            // sets the error again.
            bad.setError(null);
        }
        // "0.0" is not the exact text "0", so it passes the checks.
        fill("1000", "0.0", "1");
        click(R.id.btnCalculateEMI);
        assertNull(text(R.id.edtRateOfInterest).getError());
        // A zero rate gives zero interest, so the total equals the principal.
        assertResults("1000", "0.0", "1000.0");

        // A lone point passes the checks too, and is refused when parsed.
        fill("1000", "12", ".");
        click(R.id.btnCalculateEMI);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());
        // The labels keep the previous result, so a failed parse writes nothing.
        assertResults("1000", "0.0", "1000.0");
    }

    private void fill(String amount, String rate, String tenure) {
        text(R.id.edtLoanAmount).setText(amount);
        text(R.id.edtRateOfInterest).setText(rate);
        text(R.id.edtLoanTenure).setText(tenure);
    }

    private void assertResults(String principal, String interest, String total) {
        assertEquals(principal, text(R.id.tvEmiMonthlyPayment).getText().toString());
        assertEquals(interest, text(R.id.tvTotalIntrest).getText().toString());
        assertEquals(total, text(R.id.tvTotalPayment).getText().toString());
    }

    /**
     * EditText is a TextView, so this one lookup serves both inputs and labels.
     */
    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper, on the test thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
