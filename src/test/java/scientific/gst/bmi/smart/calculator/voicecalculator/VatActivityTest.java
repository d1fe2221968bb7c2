/*
 * Adds and removes VAT on the VAT screen: the amount goes into an EditText, the rate comes from
 * the EditSpinner list or is typed in, and the add and remove buttons fill the net, VAT and total
 * labels with two decimals. setUp rebuilds the activity and looks up both inputs once for every
 * test. click idles the main looper after each click. Bad input only raises a toast and leaves the
 * VAT label empty.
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

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.VatActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.EditSpinner;

@RunWith(RobolectricTestRunner.class)
public class VatActivityTest {

    private VatActivity activity;
    private EditText amount;
    private EditSpinner rate;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(VatActivity.class).setup().get();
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
    public void addAndRemoveVatWithPickedAndTypedRates() {
        amount.setText("1000");
        // The drop-down must be shown and the looper idled before a row can be selected;
        // completing row 2 puts 18 into the field.
        rate.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        rate.setListSelection(2);
        rate.performCompletion();
        assertEquals("18", rate.getText().toString());

        click(R.id.addgst);
        // Adding 18% to 1000 gives 180 of VAT and a total of 1180.
        assertEquals("1000.00", text(R.id.netamount));
        assertEquals("180.00", text(R.id.gstamount));
        assertEquals("1180.00", text(R.id.totalamount));

        amount.setText("1180");
        // Removing VAT from 1180 works back from the gross: 1180 / 1.18 = 1000 net, leaving 180 of
        // VAT.
        click(R.id.subgst);
        assertEquals("180.00", text(R.id.gstamount));
        assertEquals("1000.00", text(R.id.netamount));
        assertEquals("1180.00", text(R.id.totalamount));

        amount.setText("1000");
        // A typed rate of 7 is used just like a picked one: 1000 gives 70 of VAT and 1070 in
        // total.
        rate.setText("7");
        click(R.id.addgst);
        assertEquals("70.00", text(R.id.gstamount));
        assertEquals("1070.00", text(R.id.totalamount));
    }

    @Test
    public void emptyAmountOrZeroRateOnlyToasts() {
        rate.setText("18");
        // An empty amount only raises the toast.
        click(R.id.addgst);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());

        amount.setText("1000");
        rate.setText("0");
        // Resetting the recorded toasts means the one read next can only come from this click.
        ShadowToast.reset();
        click(R.id.subgst);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());
        // The VAT label stays empty because no result was written.
        assertEquals("", text(R.id.gstamount));

        // Text that is not a number, in either field, on either button.
        amount.setText(".");
        rate.setText("18");
        ShadowToast.reset();
        click(R.id.addgst);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        rate.setText(".");
        ShadowToast.reset();
        click(R.id.subgst);
        assertEquals("Please Enter Proper Value", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.gstamount));
    }
}
