/*
 * Checks that the settings screen lists its six preferences in a fixed order, that changing them
 * reaches the scientific keypad, and that clearing memory or history asks first and only acts on
 * OK. openSettings builds the screen and idles. clickPref finds a row by its preference key in the
 * list adapter and clicks it. confirm opens a preference's dialog, checks its heading and presses
 * one button. Keypad helpers build a new Scientific_Cal_Activity each time, so it reads the stored
 * settings afresh. oneThird is called before and after the digit limit changes, so the two results
 * can be compared.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.preference.Preference;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.Scientific_Cal_Activity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.UserSettingActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.CalculatorDisplay;

import unnamed.CalcPrefs;
import unnamed.KeyController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The application context is used to seed and read the stored memory directly through
     * CalcPrefs.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserSettingActivity openSettings() {
        UserSettingActivity s = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        idle();
        return s;
    }

    private static void clickPref(UserSettingActivity s, String key) {
        ListView list = s.getListView();
        ListAdapter adapter = list.getAdapter();
        // Every row is scanned, and each row whose key matches is clicked with its own position
        // and id; the looper is idled once afterwards.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(null, i, adapter.getItemId(i));
            }
        }
        idle();
    }

    /** Opens the confirm dialog of a preference and presses one of its buttons. */
    private static void confirm(UserSettingActivity s, String key, String heading, int button) {
        clickPref(s, key);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing before the press and gone after it, whichever button is used.
        assertTrue(dialog.isShowing());
        assertEquals(heading, ((TextView) dialog.findViewById(R.id.tvheading)).getText().toString());
        dialog.findViewById(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private static void press(Scientific_Cal_Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            idle();
        }
    }

    private static String shown(Scientific_Cal_Activity a) {
        return ((CalculatorDisplay) a.findViewById(R.id.display)).getText().toString();
    }

    private static String oneThird() {
        // AC is pressed first so the division starts from an empty display on the new keypad.
        Scientific_Cal_Activity a = Robolectric.buildActivity(Scientific_Cal_Activity.class).setup().get();
        press(a, R.id.buttonAC, R.id.button1, R.id.buttonDivide, R.id.button3, R.id.ButtonEqual);
        return shown(a);
    }

    @Test
    public void settingsReachTheScientificScreen() {
        // Taken with the default digit limit, before any preference is touched.
        String with13 = oneThird();

        UserSettingActivity s = openSettings();
        ListAdapter adapter = s.getListView().getAdapter();
        assertEquals(6, adapter.getCount());
        String[] keys = {"prefScreen", "prefNoti", "key_shift", "max_digits", "prefMemory", "prefHistory"};
        for (int i = 0; i < keys.length; i++) {
            Preference p = (Preference) adapter.getItem(i);
            assertEquals(keys[i], p.getKey());
            assertFalse(p.getTitle().toString().isEmpty());
        }
        // These three clicks change the screen, notification and shift preferences; the effects
        // are checked on the keypad built below.
        clickPref(s, "prefScreen");
        clickPref(s, "prefNoti");
        clickPref(s, "key_shift");
        clickPref(s, "max_digits");
        // The digit-limit choice opens a list dialog; every entry must be a number of at least 8,
        // and 8 is picked.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView entries = choice.getListView();
        for (int i = 0; i < entries.getCount(); i++) {
            assertTrue(Integer.parseInt(entries.getItemAtPosition(i).toString()) >= 8);
            if ("8".equals(entries.getItemAtPosition(i).toString())) {
                entries.performItemClick(null, i, i);
            }
        }
        idle();
        // The back view finishes the settings screen.
        s.findViewById(R.id.ivback).performClick();
        assertTrue(s.isFinishing());

        Scientific_Cal_Activity a = Robolectric.buildActivity(Scientific_Cal_Activity.class).setup().get();
        int flags = a.getWindow().getAttributes().flags;
        // Keep-screen-on must be set in the window flags and fullscreen must be clear.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // After the clicks above, shift neither lights its label nor turns sin into asin.
        press(a, R.id.buttonShift, R.id.buttonSin);
        assertEquals("", ((TextView) a.findViewById(R.id.textViewShift)).getText().toString());
        assertFalse(shown(a).contains("asin"));

        String with8 = oneThird();
        // With 8 digits the result still starts 0.333 but is shorter than the default; both texts
        // appear in the message if it fails.
        assertTrue(with8 + " vs " + with13, with8.startsWith("0.333"));
        assertTrue(with8 + " vs " + with13, with8.length() < with13.length());
    }

    @Test
    public void clearMemoryAsksAndResetsMemory() {
        KeyController.context = null; // a new user opens Settings before the keypad
        CalcPrefs.setMemory(app, "42");
        UserSettingActivity s = openSettings();

        confirm(s, "prefMemory", "Clear Memory?", R.id.bcancel);
        // Cancel leaves the stored memory untouched at 42.
        assertEquals("42", CalcPrefs.getMemory(app));

        confirm(s, "prefMemory", "Clear Memory?", R.id.bok);
        assertEquals("Memory Deleted", ShadowToast.getTextOfLatestToast());
        // OK shows a toast and sets the stored memory to "0".
        assertEquals("0", CalcPrefs.getMemory(app));

        Scientific_Cal_Activity a = Robolectric.buildActivity(Scientific_Cal_Activity.class).setup().get();
        // MR on a new keypad shows the stored 0, so the keypad reads memory from storage.
        press(a, R.id.buttonAC, R.id.buttonMR);
        assertEquals("0", shown(a));
    }

    /** Opens the keypad, presses ANS (the newest history entry) and leaves with Back. */
    private static String ansOnNewKeypad(int... before) {
        ActivityController<Scientific_Cal_Activity> keypad =
                Robolectric.buildActivity(Scientific_Cal_Activity.class).setup();
        // Keys from before are pressed first, and then AC and ANS, so ANS shows the newest history
        // entry and not text left over.
        press(keypad.get(), before);
        press(keypad.get(), R.id.buttonAC, R.id.ButtonAns);
        String ans = shown(keypad.get());
        keypad.get().onBackPressed();
        // Tearing the keypad down through pause saves its history before the next keypad or
        // settings action reads it.
        keypad.pause().stop().destroy();
        return ans;
    }

    @Test
    public void clearHistoryAsksAndOldEntriesStayGone() {
        // 1 + 2 = 3 becomes the newest history entry.
        assertEquals("3", ansOnNewKeypad(R.id.button1, R.id.buttonPlus, R.id.button2, R.id.ButtonEqual));

        UserSettingActivity s = openSettings();
        confirm(s, "prefHistory", "Clear History?", R.id.bcancel);
        // After Cancel, a new keypad still recalls 3.
        assertEquals("3", ansOnNewKeypad());

        confirm(s, "prefHistory", "Clear History?", R.id.bok);
        assertEquals("History Deleted", ShadowToast.getTextOfLatestToast());
        // After OK, ANS finds no entry and the display stays empty.
        assertEquals("", ansOnNewKeypad());
    }
}
