/*
 * Checks the calculator history in memory and across save and load. The first test walks enter,
 * store and the move methods to pin down how entries, edits and the position behave. The second
 * saves through SettingsLoader, reads the file back with a new loader, then clears through the
 * static CalcHistory.clearHistory, which needs KeyController.context set first.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CalcHistory;
import unnamed.KeyController;
import unnamed.SettingsLoader;

@RunWith(RobolectricTestRunner.class)
public class CalcHistoryTest {

    @Test
    public void enterStoreAndNavigate() {
        CalcHistory history = new CalcHistory();
        // A new history shows an empty line and cannot move back.
        assertEquals("", history.getLast());
        assertFalse(history.moveToPrevious());

        // Only 5 and 7 are found when moving back below, so a repeated entry and an empty one are
        // not added.
        history.enter("5");
        history.enter("5");
        history.enter("");
        history.enter("7");
        assertEquals("7", history.getLast());

        // Edits are kept per entry while moving.
        history.store("1+");
        // store keeps the text at the current position, so moving away and back returns the edit.
        assertTrue(history.moveToPrevious());
        assertEquals("7", history.getCurrent());
        history.store("7\u00d72");
        assertTrue(history.moveToPrevious());
        assertEquals("5", history.getCurrent());
        assertFalse(history.moveToPrevious());
        assertTrue(history.moveToNext());
        assertEquals("7\u00d72", history.getCurrent());
        assertTrue(history.moveToNext());
        assertEquals("1+", history.getCurrent());
        assertFalse(history.moveToNext());

        // Entering drops every edit and moves to the (empty) edited line.
        history.enter("9");
        // After entering 9 the entries are 5, 7 and 9 with an empty line after them, and 7 comes
        // back unedited, so the earlier edits are gone.
        assertEquals("", history.getCurrent());
        assertTrue(history.moveToPrevious());
        assertEquals("9", history.getCurrent());
        assertTrue(history.moveToPrevious());
        assertEquals("7", history.getCurrent());
        assertTrue(history.moveToPrevious());
        assertFalse(history.moveToPrevious());
    }

    @Test
    public void savedHistoryComesBackUntilCleared() {
        SettingsLoader loader = new SettingsLoader(RuntimeEnvironment.getApplication());
        loader.load();
        assertEquals("", loader.history.getLast());
        loader.history.enter("5");
        loader.history.enter("8");
        loader.save();

        SettingsLoader reopened = new SettingsLoader(RuntimeEnvironment.getApplication());
        reopened.load();
        // The mode was never changed, so the saved value read back is 0.
        assertEquals(0, reopened.getMode());
        assertEquals("8", reopened.history.getLast());
        // From the empty current line the first move reaches 8, the second 5.
        assertTrue(reopened.history.moveToPrevious());
        assertTrue(reopened.history.moveToPrevious());
        assertEquals("5", reopened.history.getCurrent());

        // Cleared in this run, and the saved copy is gone too.
        KeyController.context = RuntimeEnvironment.getApplication();
        // reopened's history is empty right afterward, so the static clear acts on the history
        // that load installed, and the new load below finds no saved file.
        CalcHistory.clearHistory();
        assertEquals("", reopened.history.getLast());
        assertFalse(reopened.history.moveToPrevious());
        SettingsLoader restarted = new SettingsLoader(RuntimeEnvironment.getApplication());
        restarted.load();
        assertEquals("", restarted.history.getLast());
    }
}
