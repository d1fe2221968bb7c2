/*
 * Evaluates the expression typed into a CalculatorDisplay and writes the formatted result back to
 * the display and to CalcHistory. A result is computed in three steps: hasBalancedParens gates it,
 * toDegreeFunctions rewrites trig calls when degrees are on, and evaluate parses the expression
 * and formats it according to the activity's Float/FIX/SCI label. lastResult and hasError record
 * whether the display shows a computed result or an error, and backspace, history navigation and
 * storeInput all act differently in that case. storeInput saves "?" in place of a shown result,
 * and showCurrent recomputes when it meets that marker. The static degreeMode is read from
 * preferences when the object is built and flipped by toggleAngleMode.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.Locale;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.Scientific_Cal_Activity;
import scientific.gst.bmi.smart.calculator.voicecalculator.view.CalculatorDisplay;

public class CalculatorLogic {
    /**
     * Shared by every instance: 1 means degrees and 0 means radians.
     */
    static int degreeMode = 1;
    int shiftFlag = 0;
    HistoryAdapter historyAdapter;
    String angleLabel = "DEG";
    String prefsName = "mypref";
    /**
     * The text most recently shown as a result or error; it is empty again once the user edits or
     * the display is cleared.
     */
    String lastResult = "";
    private final String errorText;
    private CalculatorDisplay display;
    private ExpressionParser parser = new ExpressionParser();
    private Context context;
    private boolean hasError = false;
    private CalcHistory history;
    private int hypMode = 0;
    private ModeChangeListener modeListener;
    /**
     * Used as the field width in formatNumber and as the upper bound of evaluate's Float loop; it
     * stays 0 until setPrecision is called.
     */
    private int precision = 0;

    public CalculatorLogic(Context context, CalcHistory history, CalculatorDisplay display) {
        this.context = context;
        // The activity that builds the calculator listens for mode changes.
        if (context instanceof ModeChangeListener) {
            // setMode calls this listener without a null check, so the context must implement
            // ModeChangeListener whenever the mode changes.
            this.modeListener = (ModeChangeListener) context;
        }
        // A missing or non-"DEG" preference (compared case-insensitively) selects radians.
        degreeMode = "DEG".equalsIgnoreCase(CalcPrefs.getAngleUnit(context)) ? 1 : 0;
        this.errorText = context.getResources().getString(R.string.error);
        this.history = history;
        this.display = display;
        // Gives the display a back-reference to this object.
        this.display.setLogic(this);
        this.historyAdapter = new HistoryAdapter(this.context, history, this);
        this.display.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
    }

    private void clearInput(boolean addZero) {
        // An empty entry is pushed first; reset then stores the now empty display text through
        // storeInput.
        this.history.enter("");
        // The display scrolls UP only when the caller asks for it, which onClearPressed does while
        // hyp mode is 1.
        this.display.show("", addZero ? CalculatorDisplay.DisplayCallback.UP : CalculatorDisplay.DisplayCallback.NONE);
        reset();
    }

    private void showCurrent(boolean scrollUp) {
        String entry = this.history.getCurrent();
        // "?" is the marker storeInput writes when the display held a result, so the result is
        // recomputed from the next entry instead of showing the marker.
        if ("?".equals(entry)) {
            if (this.history.moveToNext()) {
                this.calculateAndShow(this.history.getCurrent(), CalculatorDisplay.DisplayCallback.NONE);
            } else {
                this.calculateAndShow(this.history.getCurrent(), CalculatorDisplay.DisplayCallback.NONE);
            }
            return;
        } else {
            // A plain stored expression is shown as editable input, so the result and error state
            // are cleared.
            this.lastResult = "";
            this.display.show(entry, scrollUp ? CalculatorDisplay.DisplayCallback.UP : CalculatorDisplay.DisplayCallback.NONE);
            this.hasError = false;
        }

    }

    public static Boolean hasBalancedParens(String word) {
        // Text with no "(" returns true at once, even if it contains ")" (for example "5)").
        if (!word.contains("(")) return true;
        int openCount = 0;
        int closeCount = 0;
        char[] chars = word.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            switch (chars[i]) {
                case '(':
                    openCount += 1;
                    break;
                case ')':
                    closeCount += 1;
                    break;
                default:
                    break;
            }
        }
        // Only the totals are compared, not their order; "sin(30" gives 1 against 0 and so false.
        if (openCount == closeCount) {
            return true;
        } else {
            return false;
        }
    }

    public String getDisplayText() {
        return this.display.getText().toString();
    }

    public static boolean isOperator(char el) {
        // Accepts ASCII + - / * together with the Unicode minus, multiplication and division signs
        // the display uses.
        return "+\u2212-/*\u00d7\u00f7".indexOf(el) != -1;
    }

    static boolean isSingleOperator(String text) {
        return text.length() == 1 && isOperator(text.charAt(0));
    }

    public String formatNumber(double value, int st) {
        // precision is the minimum width and st the number of significant digits, so the text can
        // be left-padded with spaces; Locale.UK keeps '.' as the decimal point.
        String formatted = String.format(Locale.UK, "%" + this.precision + "." + st + "g", value);
        // trim is needed because the width padding surrounds "NaN" with spaces.
        if (formatted.trim().equals("NaN")) {
            this.hasError = true;
            return this.errorText;
        } else {
            String exponent = null;
            // Parsing the exponent as an int drops '+' and leading zeros, so "1.5000e+05" becomes
            // "1.5e5".
            int expIndex = formatted.indexOf('e');
            if (expIndex != -1) {
                String temp = formatted.substring(0, expIndex);
                String sub1 = formatted.substring(expIndex + 1);
                if (sub1.startsWith("+")) {
                    sub1 = sub1.substring(1);
                }
                // A negative exponent keeps its sign, so "e-05" becomes "-5".
                exponent = String.valueOf(Integer.parseInt(sub1));
                formatted = temp;
            }
            int pointIndex = formatted.indexOf('.');
            if (pointIndex == -1) {
                pointIndex = formatted.indexOf(',');
            }
            if (pointIndex != -1) {
                // Zeros are stripped only when a point or comma exists: "1.500" becomes "1.5", and
                // "2.000" becomes "2." and then "2"; an integer such as "1500" keeps its zeros.
                while (formatted.length() > 0 && formatted.endsWith("0")) {
                    formatted = formatted.substring(0, formatted.length() - 1);
                }

                if (formatted.length() == pointIndex + 1) {
                    formatted = formatted.substring(0, formatted.length() - 1);
                }
            }
            if (exponent == null) {
                return formatted;
            } else {
                return formatted + "e" + exponent;
            }
        }
    }

    public String toDegreeFunctions(String expression) {
        // In radians the expression goes to the parser unchanged.
        if (degreeMode != 1) {
            return expression;
        }
        if (expression.contains("sin(")) {
            // Any name containing "sin(" is rewritten as well, so "asin(" becomes "asind(";
            // "sinh(" does not contain "sin(" and stays as it is.
            expression = expression.replace("sin(", "sind(");
        }
        if (expression.contains("cos(")) {
            expression = expression.replace("cos(", "cosd(");
        }
        if (expression.contains("tan(")) {
            expression = expression.replace("tan(", "tand(");
        }
        return expression;
    }

    public boolean isInputChanged(String s) {
        String text = this.getDisplayText();
        // Returns false when there is an error, or when the display still shows the last result, s
        // is not a single operator and the cursor is at the end.
        return !this.hasError && (!this.lastResult.equals(text) || isSingleOperator(s) || this.display.getSelectionStart() != text.length());
    }

    public void reset() {
        this.lastResult = "";
        this.hasError = false;
        // The display text is saved to history before the mode is reset.
        this.storeInput();
        this.setMode(0);
    }

    public boolean isCursorAtEdge(boolean atStart) {
        EditText editText = this.display.getEditText();
        // Hides the soft keyboard as a side effect of every check.
        Scientific_Cal_Activity.inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        int selectionStart = editText.getSelectionStart();
        if (atStart) {
            if (selectionStart != 0) {
                return false;
            }
        } else if (selectionStart < editText.length()) {
            return false;
        }
        return true;
    }

    public String evaluate(String expression) throws EvaluationException {
        String res = "";
        // Blank input returns "" without calling the parser.
        if (expression.trim().equals("")) {
            return "";
        } else {
            double val = this.parser.parse(expression);
            // Tries st from precision down to 7 and keeps the first text no longer than precision;
            // if none fits, the st=7 text is used, and a precision of 6 or less leaves res as "".
            if (Scientific_Cal_Activity.fseLabel.getText().toString().equalsIgnoreCase("Float")) {
                for (int st = precision; st > 6; --st) {
                    res = this.formatNumber(val, st);
                    if (res.length() <= this.precision) {
                        break;
                    }
                }
            } else if (Scientific_Cal_Activity.fseLabel.getText().toString().contains("FIX")) {
                // FIX and SCI take their digit count from the stored preference id; if the label
                // matches none of the three modes, res stays "".
                res = KeyController.formatFixed(val, CalcPrefs.getId(KeyController.context));

            } else if (Scientific_Cal_Activity.fseLabel.getText().toString().contains("SCI")) {
                res = KeyController.formatScientific(val, CalcPrefs.getId(KeyController.context));
            }
            // Every ASCII minus is replaced, including one in an exponent, so "1e-5" is shown as
            // "1e−5".
            res = res.replace('-', '\u2212');
            res = res.replace("Infinity", "\u221E");
            return res;
        }
    }

    public void calculateAndShow(String expression, CalculatorDisplay.DisplayCallback direction) {
        if (CalculatorLogic.hasBalancedParens(expression)) {
            try {
                String degree = this.toDegreeFunctions(expression);
                String result = this.evaluate(degree);
                // Nothing is written when the result equals the input (entering "5" gives "5") or
                // when the input is empty.
                if (!expression.equals(result) && !expression.equalsIgnoreCase("")) {
                    this.history.enter(result);
                    this.lastResult = result;
                    this.display.show(this.lastResult, direction);
                }
            } catch (EvaluationException e) {
                this.hasError = true;
                this.lastResult = this.errorText;
                this.display.show(this.lastResult, direction);
            }
        } else {
            // Unbalanced parentheses show the error text without calling the parser.
            this.hasError = true;
            this.lastResult = this.errorText;
            this.display.show(this.lastResult, direction);
        }
    }

    /** Inserts text at the display's cursor, through the field's Editable rules. */
    public void insert(String text) {
        this.display.insert(text);
    }

    public String getInputText() {
        return this.display.getText().toString();
    }

    public void setExpression(String expression) {
        this.display.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        this.display.setDisplayText(expression);
        this.setMode(0);
    }

    public void onClearPressed() {
        // Clearing in hyp mode 1 scrolls the display UP; otherwise it does not scroll.
        this.clearInput(this.hypMode == 1);
    }

    public void toggleAngleMode() {
        // Compares the visible label with "DEG": the label switches to the other unit, the button
        // names the unit it will switch to next, and the choice is saved and copied into
        // degreeMode.
        if (this.angleLabel.equalsIgnoreCase(Scientific_Cal_Activity.drgLabel.getText().toString())) {
            Scientific_Cal_Activity.drgLabel.setText("RAD");
            Scientific_Cal_Activity.degButton.setText("DEG");
            CalcPrefs.setAngleUnit(Scientific_Cal_Activity.context, "RAD");
            degreeMode = 0;
        } else {
            Scientific_Cal_Activity.drgLabel.setText("DEG");
            Scientific_Cal_Activity.degButton.setText("RAD");
            CalcPrefs.setAngleUnit(Scientific_Cal_Activity.context, "DEG");
            degreeMode = 1;
        }
    }

    public void onBackspace() {
        // When the display shows the last result or an error, the whole input is cleared instead
        // of deleting one character.
        if (!this.getDisplayText().equals(this.lastResult) && !this.hasError) {
            // A DEL key event goes through the display's own key handling, so the character before
            // the cursor is removed.
            this.display.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            this.lastResult = "";
        } else {
            this.clearInput(false);
        }
    }

    public void historyUp() {
        String key = this.getDisplayText();
        // Edited text is stored before moving so it is not lost; a shown result is not stored
        // again.
        if (!key.equals(this.lastResult)) {
            this.history.store(key);
        }

        // The display changes only if there is an earlier entry.
        if (this.history.moveToPrevious()) {
            this.display.show(this.history.getCurrent(), CalculatorDisplay.DisplayCallback.UP);
        }
    }

    public void onEqualsPressed() {
        if (hypMode == 1) {
            // In hyp mode 1, equals shows the current history entry instead of evaluating the
            // display.
            showCurrent(false);
        } else {
            calculateAndShow(getDisplayText(), CalculatorDisplay.DisplayCallback.UP);
        }
    }

    public void onShiftPressed() {
        shiftFlag = 1;
    }

    public void onHypPressed() {
        Scientific_Cal_Activity.numHypLabel.setText("HYP");
    }

    public void showShiftLabel() {
        Scientific_Cal_Activity.shiftLabel.setText("SHIFT");
    }

    public void restoreLastInput() {
        this.setExpression(this.history.getLast());
    }

    public void historyDown() {
        String key = this.getDisplayText();
        if (!key.equals(this.lastResult)) {
            this.history.store(key);
        }

        if (this.history.moveToNext()) {
            this.display.show(this.history.getCurrent(), CalculatorDisplay.DisplayCallback.DOWN);
        }
    }

    public void setMode(int hyp) {
        // The listener is notified only on a real change.
        if (this.hypMode != hyp) {
            this.hypMode = hyp;
            this.modeListener.onModeChanged();
        }
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void storeInput() {
        String input = this.getDisplayText();
        if (!TextUtils.isEmpty(input) && !TextUtils.equals(input, this.errorText)) {
            // A displayed result is stored as the "?" marker, so showCurrent later recomputes it.
            if (input.equals(this.lastResult)) {
                this.history.store("?");
            } else {
                this.history.store(this.getDisplayText());
            }
        } else {
            // Empty text and the error text are stored as they are.
            this.history.store(this.getDisplayText());
        }
    }

    /**
     * Implemented by the context passed to the constructor, which is told whenever hyp mode
     * changes.
     */
    public interface ModeChangeListener {
        void onModeChanged();
    }
}
