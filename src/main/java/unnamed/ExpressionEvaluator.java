package unnamed;

import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Evaluates the basic calculator's text: + - * /, parentheses, decimals, sqrt(...) and pow(x,y).
 */
public class ExpressionEvaluator {

    public String evaluate(String expression) throws ExpressionException {
        double value;
        try {
            value = new ExpressionBuilder(expression).build().evaluate();
        } catch (RuntimeException e) {
            // exp4j reports empty text, syntax errors, unknown names and division by zero this way.
            throw new ExpressionException(e.getMessage());
        }
        String result = String.valueOf(value);
        // A whole result shows without ".0": 1024.0 becomes 1024.
        return result.endsWith(".0") ? result.substring(0, result.length() - 2) : result;
    }
}
