package unnamed;

/**
 * Thrown by ExpressionParser when the text cannot be evaluated: bad syntax, division by zero, an
 * empty expression or a result that is not a number.
 */
public class EvaluationException extends Exception {

    public EvaluationException(String message) {
        super(message);
    }
}
