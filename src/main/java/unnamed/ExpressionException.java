package unnamed;

/**
 * Thrown by ExpressionEvaluator when the text is empty or is not a valid expression.
 */
public class ExpressionException extends Exception {

    public ExpressionException(String message) {
        super(message);
    }
}
