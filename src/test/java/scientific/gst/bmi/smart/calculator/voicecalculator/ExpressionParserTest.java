/*
 * Feeds the parser the text that calculator keys and shown results produce, with the minus, times,
 * divide, root and pi signs, and checks the value or the EvaluationException. assertValue compares
 * within 1e-9 and uses the expression as the failure message.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CalculatorLogic;
import unnamed.EvaluationException;
import unnamed.ExpressionParser;

@RunWith(RobolectricTestRunner.class)
public class ExpressionParserTest {
    private final ExpressionParser parser = new ExpressionParser();

    private void assertValue(double expected, String expression) throws EvaluationException {
        assertEquals(expression, expected, parser.parse(expression), 1e-9);
    }

    @Test
    public void readsWhatTheKeysPutInTheField() throws EvaluationException {
        assertValue(24, "12+3\u00d74");
        assertValue(1024, "2^10");
        assertValue(-1.5, "\u22126\u00f74");
        assertValue(-6, "2\u00d7\u22123");
        assertValue(2000, "2E3");
        assertValue(0.002, "2E\u22123");
        // 200 × 5% = 10, so % divides the number before it by 100.
        assertValue(10, "200\u00d75%");
        assertValue(120, "5!");
        assertValue(5, "\u221a(16)+1");
        // A number before a root or a bracket multiplies: 2√9 = 6 and (2+3)(4) = 20.
        assertValue(6, "2\u221a9");
        assertValue(20, "(2+3)(4)");
        assertValue(Math.PI, "\u03c0");
        // The field's minus is an operator, so a typed minus edits a shown result.
        assertTrue(CalculatorLogic.isOperator('\u2212'));
    }

    @Test
    public void functionsInDegreesAndRadians() throws EvaluationException {
        // Names ending in d take degrees, so sind(30) = 0.5 and asind(0.5) = 30, while plain sin
        // takes radians.
        assertValue(0.5, "sind(30)");
        assertValue(30, "asind(0.5)");
        // A delta of 0 asks for exactly 0, where Math.sin(Math.PI) gives about 1.2e-16.
        assertEquals(0, parser.parse("sind(180)"), 0);
        assertEquals(0, parser.parse("cosd(90)"), 0);
        assertValue(Math.sin(30), "sin(30)");
        assertValue(Math.sinh(1), "sinh(1)");
        // log is base 10 and ln is natural.
        assertValue(2, "log(100)");
        assertValue(1, "ln(e)");
    }

    @Test
    public void readsResultsBack() throws EvaluationException {
        // Exponents in lower-case e, with an optional plus sign, must read back.
        assertValue(150000, "1.5e5");
        assertValue(123000, "1.23e+05");
        assertValue(-0.988, "\u22120.988");
        assertEquals(Double.POSITIVE_INFINITY, parser.parse("\u221e"), 0);
    }

    @Test
    public void errorsBecomeEvaluationExceptions() {
        // √(−4) has no real root, 3.5! is not a whole number, tand(90) has no finite value and
        // 1.2.3 has two points.
        String[] bad = {"1\u00f70", "", "2+", "(2", "1.2.3", "\u221a(\u22124)", "3.5!", "tand(90)", "sin(2"};
        for (String expression : bad) {
            try {
                parser.parse(expression);
                fail("no error for " + expression);
            } catch (EvaluationException expected) {
                // shown as R.string.error
            }
        }
    }
}
