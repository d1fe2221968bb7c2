package unnamed;

import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;
import net.objecthunter.exp4j.operator.Operator;

/**
 * Evaluates the text of the expression field with exp4j. The field's own signs (U+2212 minus,
 * U+00D7 times, U+00F7 divide, the root sign, the infinity sign) are mapped to exp4j's syntax
 * first. Degree trig, ln, log (base 10), the root, postfix '%' and '!' are added; exp4j itself
 * brings sin/cos/tan, asin/acos/atan, sinh/cosh/tanh, '^', pi, e and numbers such as "1.5e5"
 * or "2E3".
 */
public class ExpressionParser {

    /** The root sign becomes this exp4j operator, the infinity sign this variable. */
    private static final String ROOT = "#";
    private static final String INFINITY = "inf";

    private static final Function[] FUNCTIONS = {
            new Function("sind") {
                @Override
                public double apply(double... args) {
                    return sinDeg(args[0]);
                }
            },
            new Function("cosd") {
                @Override
                public double apply(double... args) {
                    return cosDeg(args[0]);
                }
            },
            new Function("tand") {
                @Override
                public double apply(double... args) {
                    // tan 90 has no value, so it ends as an error instead of a huge number.
                    double cos = cosDeg(args[0]);
                    return cos == 0 ? Double.NaN : sinDeg(args[0]) / cos;
                }
            },
            new Function("asind") {
                @Override
                public double apply(double... args) {
                    return Math.toDegrees(Math.asin(args[0]));
                }
            },
            new Function("acosd") {
                @Override
                public double apply(double... args) {
                    return Math.toDegrees(Math.acos(args[0]));
                }
            },
            new Function("atand") {
                @Override
                public double apply(double... args) {
                    return Math.toDegrees(Math.atan(args[0]));
                }
            },
            new Function("ln") {
                @Override
                public double apply(double... args) {
                    return Math.log(args[0]);
                }
            },
            // Replaces exp4j's own log, which is the natural one.
            new Function("log") {
                @Override
                public double apply(double... args) {
                    return Math.log10(args[0]);
                }
            }
    };

    private static final Operator[] OPERATORS = {
            new Operator("%", 1, true, Operator.PRECEDENCE_POWER + 1) {
                @Override
                public double apply(double... args) {
                    return args[0] / 100;
                }
            },
            new Operator("!", 1, true, Operator.PRECEDENCE_POWER + 1) {
                @Override
                public double apply(double... args) {
                    // Only whole numbers from 0 up have a factorial.
                    if (args[0] < 0 || args[0] != Math.floor(args[0])) {
                        return Double.NaN;
                    }
                    double result = 1;
                    for (int i = 2; i <= args[0] && !Double.isInfinite(result); i++) {
                        result *= i;
                    }
                    return result;
                }
            },
            // Below '!', so the root of "4!" is taken after the factorial.
            new Operator(ROOT, 1, false, Operator.PRECEDENCE_POWER) {
                @Override
                public double apply(double... args) {
                    return Math.sqrt(args[0]);
                }
            }
    };

    private static double sinDeg(double degrees) {
        // Whole multiples of 180 give an exact 0 instead of a rest such as 1.2e-16.
        return degrees % 180 == 0 ? 0 : Math.sin(Math.toRadians(degrees % 360));
    }

    private static double cosDeg(double degrees) {
        return (degrees - 90) % 180 == 0 ? 0 : Math.cos(Math.toRadians(degrees % 360));
    }

    public double parse(String expression) throws EvaluationException {
        String text = expression.replace('\u2212', '-').replace('\u00d7', '*').replace('\u00f7', '/')
                .replace("\u221e", INFINITY).replace("\u221a", ROOT);
        // "2√9" means 2 times the root; exp4j multiplies implicitly only before numbers, names
        // and parentheses.
        text = text.replaceAll("(?<=[\\d.)])" + ROOT, "*" + ROOT);
        double value;
        try {
            value = new ExpressionBuilder(text)
                    .functions(FUNCTIONS)
                    .operator(OPERATORS)
                    .variables(INFINITY)
                    .build()
                    .setVariable(INFINITY, Double.POSITIVE_INFINITY)
                    .evaluate();
        } catch (RuntimeException e) {
            // exp4j reports syntax errors and division by zero with unchecked exceptions.
            throw new EvaluationException(e.getMessage());
        }
        if (Double.isNaN(value)) {
            throw new EvaluationException("not a number: " + expression);
        }
        return value;
    }
}
