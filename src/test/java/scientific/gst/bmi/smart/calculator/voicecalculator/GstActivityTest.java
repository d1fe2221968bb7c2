/*
 * Checks the GST screen: an amount field, a rate field that is an EditSpinner offering a list or
 * typed text, and buttons that add or remove GST. Results are read as text after click, which
 * idles the main looper. The central and state parts each get half the GST amount and half the
 * rate.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.GstActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.EditSpinner;

@RunWith(RobolectricTestRunner.class)
public class GstActivityTest {

    private GstActivity activity;
    private EditText amount;
    private EditSpinner rate;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GstActivity.class).setup().get();
        amount = activity.findViewById(R.id.initialamount);
        rate = activity.findViewById(R.id.rate);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addAndRemoveGstWithPickedAndTypedRates() {
        amount.setText("1000");
        rate.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 of the rate list holds 18, as the next assert shows; performCompletion copies
        // the selected item into the field.
        rate.setListSelection(2);
        rate.performCompletion();
        assertEquals("18", rate.getText().toString());

        // Adding 18% to 1000 gives GST 180 and total 1180, each half 90 at 9%.
        click(R.id.addgst);
        assertEquals("1000.00", text(R.id.netamount));
        assertEquals("180.00", text(R.id.gstamount));
        assertEquals("1180.00", text(R.id.totalamount));
        assertEquals("90.00", text(R.id.cgst));
        assertEquals("9.00", text(R.id.cgstpr));
        assertEquals("90.00", text(R.id.sgst));
        assertEquals("9.00", text(R.id.sgstpr));

        amount.setText("1180");
        // Removing 18% from 1180: net 1180 / 1.18 = 1000 and GST 180, with the same fields filled
        // as when adding.
        click(R.id.subgst);
        assertEquals("180.00", text(R.id.gstamount));
        assertEquals("1000.00", text(R.id.netamount));
        assertEquals("1180.00", text(R.id.totalamount));

        amount.setText("1000");
        // A typed rate not in the list: 7% of 1000 is 70, halves 35 at 3.50.
        rate.setText("7");
        click(R.id.addgst);
        assertEquals("70.00", text(R.id.gstamount));
        assertEquals("1070.00", text(R.id.totalamount));
        assertEquals("35.00", text(R.id.cgst));
        assertEquals("3.50", text(R.id.sgstpr));
    }

    @Test
    public void emptyAmountOrZeroRateOnlyToasts() {
        rate.setText("18");
        // An empty amount only toasts, even with a valid rate.
        click(R.id.addgst);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());

        amount.setText("1000");
        rate.setText("0");
        // Reset, so the assert below sees only a toast from this click.
        ShadowToast.reset();
        click(R.id.subgst);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());
        // The result fields keep their starting texts, so no calculation ran.
        assertEquals("", text(R.id.gstamount));
        assertEquals("0.0", text(R.id.cgst));
        assertEquals("0", text(R.id.cgstpr));

        rate.setText(".");
        ShadowToast.reset();
        click(R.id.addgst);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.gstamount));
    }
}
