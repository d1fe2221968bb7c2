package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * Editable for the expression field. It rewrites every insertion, mapping ASCII operators to
 * Unicode ones and dropping disallowed operator or decimal input.
 */
public class ExpressionEditable extends SpannableStringBuilder {

    private static final char[] ASCII_OPERATORS   = { '-', '*', '/' };
    private static final char[] UNICODE_OPERATORS = { '\u2212', '\u00D7', '\u00f7' };

    private CalculatorLogic calc;

    private ExpressionEditable(CharSequence text, CalculatorLogic calc) {
        super(text);
        this.calc = calc;
    }

    /**
     * Re-entry guard. super.replace calls back into the five-argument replace, and those inner
     * calls must pass straight through or they would recurse.
     */
    private boolean replacing = false;

    private SpannableStringBuilder replaceExpression(int start, int end, String s) {
        // When isInputChanged returns false, the calculator is reset and the new text replaces the
        // whole field.
        if (!calc.isInputChanged(s)) {
            calc.reset();
            end = length();
            start = 0;
        }

        // Replace ASCII operators with Unicode ones
        for (int i = ASCII_OPERATORS.length - 1; i >= 0; --i)
            s = s.replace(ASCII_OPERATORS[i], UNICODE_OPERATORS[i]);

        // The rules below apply only to single-character input. Longer text is inserted after the
        // operator mapping alone.
        if (s.length() == 1) {
            char c = s.charAt(0);

            // Only one decimal separator is allowed for every number
            if (c == '.') {
                // Scans back over the digits of the current number. A '.' just before them means
                // the number already has one, so "3.14" rejects another '.', while "3.1+2" accepts
                // it.
                int i = start - 1;
                while (i >= 0 && Character.isDigit(charAt(i)))
                    --i;
                if (i >= 0 && charAt(i) == '.')
                    return super.replace(start, end, "");
            }

            // Do not allow repeated unary minus operator
            char prevChar = (start > 0) ? charAt(start - 1) : 0;
            if (c == '\u2212' && prevChar == '\u2212')
                return super.replace(start, end, "");

            // Remove previous operator if two or more are consecutively typed
            // and enter the new one. Two binary minuses are allowed in case we
            // are entering a second unary minus.
            if (CalculatorLogic.isOperator(c)) {
                // Walks start back over preceding operators so the insertion overwrites them. A
                // typed minus overwrites only a preceding '+', and stops at any other operator so
                // a unary minus can follow it.
                while (CalculatorLogic.isOperator(prevChar) && (c != '\u2212' || prevChar == '+')) {
                    --start;
                    prevChar = (start > 0) ? charAt(start - 1) : 0;
                }
            }

            // An operator cannot be entered in the first position of the edit
            // field unless it is a unary minus.
            if (start == 0 && CalculatorLogic.isOperator(c) && c != '\u2212')
                return super.replace(start, end, "");
        }

        return super.replace(start, end, s);
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
        if (replacing)
            return super.replace(start, end, tb, tbstart, tbend);

        replacing = true;
        try {
            // Only the tbstart..tbend slice of the source is filtered.
            return replaceExpression(start, end, tb.subSequence(tbstart, tbend).toString());
        }
        finally {
            // The flag is cleared even if a rewrite throws, so later edits are still filtered.
            replacing = false;
        }
    }

    /**
     * Editable.Factory that wraps text in an ExpressionEditable sharing the given calculator.
     */
    public static class EditableFactory extends Editable.Factory {

        private CalculatorLogic calc;

        public EditableFactory(CalculatorLogic calc) {
            this.calc = calc;
        }

        @Override
        public Editable newEditable(CharSequence source) {
            return new ExpressionEditable(source, calc);
        }
    }
}
