/*
 * Exercises the scientific keypad by clicking its buttons and sending hardware keys, then reading
 * the CalculatorDisplay text and the indicator labels. The controller field holds the live screen.
 * start builds a new one, and restart takes the old one through pause, stop and destroy before
 * building another, so tests can check what carries over: display mode, angle unit and history.
 * press clicks all the given ids and then idles once. key idles first and then sends a down and an
 * up event. dialog idles before it fetches the newest dialog, so a dialog opened by a click is
 * already built.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.Scientific_Cal_Activity;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.CalculatorDisplay;

@RunWith(RobolectricTestRunner.class)
public class ScientificCalculatorTest {

    private ActivityController<Scientific_Cal_Activity> controller;

    /** Opens the keypad in touch mode, as a phone does: no view gets focus by itself. */
    private Scientific_Cal_Activity start() {
        // Touch mode is set before the activity is built so that it applies while the views are
        // created.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        controller = Robolectric.buildActivity(Scientific_Cal_Activity.class).setup();
        return controller.get();
    }

    /** Closes the screen (its onPause saves the history) and opens it again. */
    private void restart() {
        // The lifecycle runs in its real order, and start then replaces the controller, so every
        // helper after this call reads the new screen.
        controller.pause().stop().destroy();
        start();
    }

    private void press(int... ids) {
        for (int id : ids) {
            // Clicks run at once, but posted work runs only when the looper is idled after the
            // whole sequence.
            controller.get().findViewById(id).performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** A hardware key, down and up, through the window to the focused view. */
    private void key(int keyCode) {
        // Pending main-thread work is run before the keys are sent, so each event reaches a view
        // that is laid out.
        shadowOf(getMainLooper()).idle();
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private String field() {
        return display().getText().toString();
    }

    private CalculatorDisplay display() {
        return (CalculatorDisplay) controller.get().findViewById(R.id.display);
    }

    private String label(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private AlertDialog dialog() {
        shadowOf(getMainLooper()).idle();
        // The newest dialog is cast to AlertDialog so that callers can reach its list or its
        // custom views.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void keypadComputesAndKeepsOrReplacesTheResult() {
        start();
        // 12 + 3 × 4 gives 24, not 60, so multiplication is applied before addition.
        press(R.id.button1, R.id.button2, R.id.buttonPlus, R.id.button3, R.id.buttonMultiply, R.id.button4,
                R.id.ButtonEqual);
        assertEquals("24", field());
        // An operator after a result goes on from it; a digit starts anew.
        press(R.id.buttonSubtract, R.id.button1, R.id.ButtonEqual);
        assertEquals("23", field());
        press(R.id.button7);
        assertEquals("7", field());
        press(R.id.buttonDivide, R.id.button0, R.id.ButtonEqual);
        // Dividing by zero shows the text Error instead of a number.
        assertEquals("Error", field());
    }

    @Test
    public void shiftAndHypChangeOnlyTheNextKey() {
        start();
        press(R.id.buttonShift);
        assertEquals("SHIFT", label(R.id.textViewShift));
        // Shifted sin of 0.5 gives 30, which is the result in degrees, the unit the keypad starts
        // with.
        press(R.id.buttonSin, R.id.button0, R.id.buttonDot, R.id.button5, R.id.buttonBc, R.id.ButtonEqual);
        assertEquals("30", field());
        assertEquals("", label(R.id.textViewShift));
        press(R.id.buttonAC, R.id.buttonHyp, R.id.buttonSin, R.id.buttonCos);
        // Hyp applies only to sin; the cos pressed right after it stays plain.
        assertEquals("sinh(cos(", field());
        assertEquals("", label(R.id.textViewNumHyp));
        // Shifted log with 2 gives 100, that is, 10 raised to 2.
        press(R.id.buttonAC, R.id.buttonShift, R.id.buttonLog, R.id.button2, R.id.buttonBc, R.id.ButtonEqual);
        assertEquals("100", field());
    }

    @Test
    public void memoryStoresRecallsAndAdds() {
        start();
        // 5 is stored, cleared, recalled, and 1 is added to give 6; M+ then adds that 6 to the
        // stored 5, so MR shows 11.
        press(R.id.button5, R.id.ButtonEqual, R.id.buttonMS, R.id.buttonAC, R.id.buttonMR, R.id.buttonPlus,
                R.id.button1, R.id.ButtonEqual);
        assertEquals("6", field());
        press(R.id.buttonMp, R.id.buttonAC, R.id.buttonMR);
        assertEquals("11", field());
    }

    @Test
    public void displayModeChoiceSurvivesRestart() {
        start();
        press(R.id.buttonAlt);
        RecyclerView fix = dialog().findViewById(R.id.rvFix);
        // Row 2 of the fix list gives two decimals, as the 0.67 for 2/3 shows.
        fix.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txttext).performClick();
        assertEquals("FIX", label(R.id.textViewFSE));
        press(R.id.button2, R.id.buttonDivide, R.id.button3, R.id.ButtonEqual);
        assertEquals("0.67", field());

        restart();
        assertEquals("FIX", label(R.id.textViewFSE));
        press(R.id.button2, R.id.buttonDivide, R.id.button3, R.id.ButtonEqual);
        assertEquals("0.67", field());
        press(R.id.buttonAlt);
        AlertDialog modes = dialog();
        RecyclerView sci = modes.findViewById(R.id.rvSci);
        // Row 3 of the scientific list shows 2/3 with four significant digits in exponent form.
        sci.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txttext).performClick();
        press(R.id.button2, R.id.buttonDivide, R.id.button3, R.id.ButtonEqual);
        assertEquals("6.667e\u22121", field());
        // The same dialog object is reused, so its float option can be clicked after the dialog
        // has already been used once.
        modes.findViewById(R.id.txtFloat).performClick();
        press(R.id.button2, R.id.buttonDivide, R.id.button3, R.id.ButtonEqual);
        assertEquals("0.66666666667", field());
    }

    @Test
    public void angleUnitSurvivesRestart() {
        start();
        press(R.id.buttonDeg);
        assertEquals("RAD", label(R.id.textViewDRG));
        restart();
        assertEquals("RAD", label(R.id.textViewDRG));
        press(R.id.buttonSin, R.id.button3, R.id.button0, R.id.buttonBc, R.id.ButtonEqual);
        // sin of 30 radians is about −0.988; only a prefix is compared, and the message shows the
        // full text if it fails.
        assertTrue(field(), field().startsWith("\u22120.988"));
    }

    @Test
    public void deleteClearAndAnswerKeys() {
        start();
        press(R.id.button1, R.id.button2, R.id.button3, R.id.buttonDel);
        assertEquals("12", field());
        // A long click on delete clears the whole field, while a short click removes one
        // character.
        controller.get().findViewById(R.id.buttonDel).performLongClick();
        assertEquals("", field());
        // After 1 + 3 = 4, typing 4 and 5 starts a new entry, 45, and delete leaves 4.
        press(R.id.button1, R.id.buttonPlus, R.id.button3, R.id.ButtonEqual, R.id.button4, R.id.button5,
                R.id.buttonDel);
        assertEquals("4", field());
        press(R.id.buttonAC, R.id.button6, R.id.buttonDivide, R.id.button3);
        // The Enter key works as equals: 6 / 3 gives 2.
        key(KeyEvent.KEYCODE_ENTER);
        assertEquals("2", field());
        press(R.id.button4, R.id.buttonPlus, R.id.button5, R.id.ButtonEqual, R.id.buttonAC);
        assertEquals("", field());
        // ANS brings back the last result, 4 + 5 = 9, after AC has emptied the display.
        press(R.id.ButtonAns);
        assertEquals("9", field());
    }

    @Test
    public void historyIsKeptWalkedAndPicked() {
        start();
        // Two results, 5 and then 16, go into the history, which restart saves and reloads.
        press(R.id.button2, R.id.buttonPlus, R.id.button3, R.id.ButtonEqual,
                R.id.button4, R.id.buttonMultiply, R.id.button4, R.id.ButtonEqual);
        restart();
        // Up walks from the newest entry back to older ones, and down walks forward again.
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("16", field());
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("5", field());
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("16", field());
        press(R.id.buttonAC, R.id.buttonShift, R.id.ButtonAns);
        ListView rows = dialog().getListView();
        assertEquals(2, rows.getAdapter().getCount());
        // The history dialog lists both entries, and picking position 1 puts 16 on the display.
        rows.performItemClick(null, 1, 1);
        assertEquals("16", field());
    }
}
