/*
 * Exercises the basic calculator screen by pressing its buttons and reading the display, and
 * checks the evaluator directly on text it must reject. press is the base step: it taps each key,
 * runs the main looper and requires the click sound to be playing. equal and clearType build on
 * press. The clickSound player is read from the activity by reflection and paused before each tap,
 * so each check sees a sound started by that tap.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.Normal_cal_Activity;
import unnamed.ExpressionEvaluator;
import unnamed.ExpressionException;

@RunWith(RobolectricTestRunner.class)
public class BasicCalculatorTest {
    private Normal_cal_Activity activity;
    private TextView display;
    private MediaPlayer click;

    @Before
    public void setUp() {
        // A known media length lets the click sound be prepared and played under the shadow
        // player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    @Test
    public void keysTypeEvaluateAndPlayTheClick() {
        activity = Robolectric.buildActivity(Normal_cal_Activity.class).setup().get();
        display = activity.findViewById(R.id.textView);
        // The private field is read by name, so renaming it in the activity breaks this test when
        // it runs, not when it compiles.
        click = ReflectionHelpers.getField(activity, "clickSound");

        press(R.id.one, R.id.two, R.id.plus, R.id.three, R.id.times, R.id.four);
        assertEquals("12+3x4", display.getText().toString());
        // 24 shows precedence: 3x4 is taken first, then 12+12.
        assertEquals("24", equal());
        // 2^10 = 1024, 5! = 120, √16 = 4 with the closing bracket pairing with the one the root
        // key puts in, and 7/2 = 3.5.
        assertEquals("1024", clearType(R.id.two, R.id.power, R.id.one, R.id.zero));
        assertEquals("120", clearType(R.id.five, R.id.factorial));
        assertEquals("4", clearType(R.id.sqrt, R.id.one, R.id.six, R.id.closedBracket));
        assertEquals("3.5", clearType(R.id.seven, R.id.divide, R.id.two));
        // (8-9) x -.5 = -1 x -0.5 = 0.5; the negative key gives a sign, not the minus operator.
        assertEquals("0.5", clearType(R.id.openBracket, R.id.eight, R.id.minus, R.id.nine,
                R.id.closedBracket, R.id.times, R.id.negative, R.id.decimalPoint, R.id.five));

        // Delete takes the last character off the shown 0.5.
        press(R.id.delete);
        assertEquals("0.", display.getText().toString());
        press(R.id.AC);
        assertEquals("", display.getText().toString());

        // decimal operands, a bracketed base and a negative exponent
        assertEquals("6.25", clearType(R.id.two, R.id.decimalPoint, R.id.five, R.id.power, R.id.two));
        // (1+2)^2 = 9 and 2^-1 = 0.5, so the power applies to a whole bracket and takes a signed
        // exponent.
        assertEquals("9", clearType(R.id.openBracket, R.id.one, R.id.plus, R.id.two, R.id.closedBracket,
                R.id.power, R.id.two));
        assertEquals("0.5", clearType(R.id.two, R.id.power, R.id.negative, R.id.one));
        // 13! no longer fits an int
        assertEquals("6.2270208E9", clearType(R.id.one, R.id.three, R.id.factorial));

        press(R.id.AC, R.id.two, R.id.plus);
        // A trailing operator leaves the typed text on the display and reports the error as a
        // toast.
        assertEquals("2+", equal());
        assertEquals("Invalid Expression", ShadowToast.getTextOfLatestToast());

        // a ! after a bracket, in text longer than the Invalid it leaves
        ShadowToast.reset();
        // The expected display is the typed text itself, so the error leaves the entry in place.
        assertEquals("1+2+3+(4)!", clearType(R.id.one, R.id.plus, R.id.two, R.id.plus, R.id.three, R.id.plus,
                R.id.openBracket, R.id.four, R.id.closedBracket, R.id.factorial));
        assertEquals("Invalid Expression", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluatorRejectsWhatItCannotRead() {
        ExpressionEvaluator evaluator = new ExpressionEvaluator();
        // "" is an empty display, "Invalid" is what a ! with no digits before it leaves,
        // "pow(,3)" has an empty operand, "1/0" is a division by zero.
        for (String text : new String[]{"", "2+", "(2", "2**3", "Invalid", "pow(,3)", "1/0"}) {
            try {
                // Each text must throw ExpressionException; any returned value, even infinity for
                // 1/0, fails the test.
                evaluator.evaluate(text);
                fail("no ExpressionException for \"" + text + "\"");
            } catch (ExpressionException expected) {
                // the screen toasts "Invalid Expression"
            }
        }
    }

    /** AC, then the keys, then =; returns what the display shows. */
    private String clearType(int... keys) {
        // AC first, so each case starts from an empty display and an earlier result does not join
        // the new expression.
        press(R.id.AC);
        press(keys);
        return equal();
    }

    private String equal() {
        press(R.id.equal);
        return display.getText().toString();
    }

    private void press(int... keys) {
        for (int key : keys) {
            // Pausing a click still playing from the previous key keeps the isPlaying check below
            // from passing without this key's sound.
            if (click.isPlaying()) {
                click.pause();
            }
            // performClick returns true only when the view has a click listener, so a key without
            // one fails here.
            assertTrue(activity.findViewById(key).performClick());
            // Idling runs what the click posted to the main looper before the sound is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no click sound for " + activity.getResources().getResourceEntryName(key),
                    click.isPlaying());
        }
    }
}
