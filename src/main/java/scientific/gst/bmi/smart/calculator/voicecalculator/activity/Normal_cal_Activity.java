/*
 * Runs a button-driven calculator screen. Each public handler taking a View plays the shared click
 * sound, appends one token to the display text and raises inputCount, while erase and clickDelete
 * clear or shorten that text. equal() reads the display and turns the x and √ tokens into * and
 * sqrt. It then walks the string from its end, rewriting each number^number through replacePower
 * and each number! through replaceFactorial before ExpressionEvaluator evaluates the rest. The
 * click player is created in onCreate and released in onDestroy, so every handler relies on
 * onCreate having run first.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;

import unnamed.ExpressionEvaluator;
import unnamed.ExpressionException;

public class Normal_cal_Activity extends Activity {
    private final int maxLength = 100;
    private Button powerButton;
    private Typeface buttonTypeface;
    private TextView displayText;
    /**
     * Counts presses since the last clear rather than characters: a sqrt press adds the two
     * characters √( but only 1 to the count, and equal() resets it to the result's length.
     */
    private int inputCount;
    private Typeface displayTypeface;
    private MediaPlayer clickSound;
    private LinearLayout rootLayout;
    RelativeLayout adViewLayout;
    Button zeroButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, openBracketButton, closeBracketButton, plusButton, decimalButton, equalButton, sqrtButton, factorialButton, minusButton, timesButton, divideButton, negativeButton, clearButton, deleteButton;
    int adConstant;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.normal_cal_activity);
        // Reads ads_const from the private pref_ads file, falling back to 0 when the key has never
        // been written.
        prefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        adConstant = prefs.getInt("ads_const", 0);
        adViewLayout = this.findViewById(R.id.adView);
        rootLayout = this.findViewById(R.id.rootLayout);
        displayText = this.findViewById(R.id.textView);
        powerButton = this.findViewById(R.id.power);
        // Html.fromHtml renders the Y as a small superscript so the label reads X to the power Y,
        // while the button still appends a plain ^.
        powerButton.setText(Html.fromHtml("X <sup><small> Y </small></sup>"));
        // A single player serves every handler: start() is called on this same instance for each
        // press, and it is released only in onDestroy.
        clickSound = MediaPlayer.create(this, R.raw.click);
        inputCount = 0;
        // The same asset font is loaded twice, once for the buttons and once for the display.
        buttonTypeface = Typeface.createFromAsset(getAssets(), "fonts.otf");
        displayTypeface = Typeface.createFromAsset(getAssets(), "fonts.otf");
        displayText.setTypeface(displayTypeface);



        zeroButton = this.findViewById(R.id.zero);
        decimalButton = this.findViewById(R.id.decimalPoint);

        negativeButton = this.findViewById(R.id.negative);
        equalButton = this.findViewById(R.id.equal);
        oneButton = this.findViewById(R.id.one);
        twoButton = this.findViewById(R.id.two);
        threeButton = this.findViewById(R.id.three);
        plusButton = this.findViewById(R.id.plus);
        fourButton = this.findViewById(R.id.four);
        fiveButton = this.findViewById(R.id.five);
        sixButton = this.findViewById(R.id.six);
        minusButton = this.findViewById(R.id.minus);
        sevenButton = this.findViewById(R.id.seven);
        eightButton = this.findViewById(R.id.eight);
        nineButton = this.findViewById(R.id.nine);
        timesButton = this.findViewById(R.id.times);
        clearButton = this.findViewById(R.id.AC);
        deleteButton = this.findViewById(R.id.delete);
        sqrtButton = this.findViewById(R.id.sqrt);
        divideButton = this.findViewById(R.id.divide);


        openBracketButton = this.findViewById(R.id.openBracket);
        closeBracketButton = this.findViewById(R.id.closedBracket);
        factorialButton = this.findViewById(R.id.factorial);


        powerButton.setTypeface(buttonTypeface);
        zeroButton.setTypeface(buttonTypeface);
        decimalButton.setTypeface(buttonTypeface);
        negativeButton.setTypeface(buttonTypeface);
        equalButton.setTypeface(buttonTypeface);

        oneButton.setTypeface(buttonTypeface);
        twoButton.setTypeface(buttonTypeface);
        threeButton.setTypeface(buttonTypeface);
        plusButton.setTypeface(buttonTypeface);

        fourButton.setTypeface(buttonTypeface);
        fiveButton.setTypeface(buttonTypeface);
        sixButton.setTypeface(buttonTypeface);
        minusButton.setTypeface(buttonTypeface);

        sevenButton.setTypeface(buttonTypeface);
        eightButton.setTypeface(buttonTypeface);
        nineButton.setTypeface(buttonTypeface);
        timesButton.setTypeface(buttonTypeface);

        clearButton.setTypeface(buttonTypeface);
        deleteButton.setTypeface(buttonTypeface);
        sqrtButton.setTypeface(buttonTypeface);
        divideButton.setTypeface(buttonTypeface);

        openBracketButton.setTypeface(buttonTypeface);
        closeBracketButton.setTypeface(buttonTypeface);
        factorialButton.setTypeface(buttonTypeface);

    }


    // Replaces digits^digits at the given index with the evaluated power
    private static String replacePower(String input, int index) throws ExpressionException {
        // Operands are the unbroken runs of digits and points beside the ^, so 2.5^3 has the base
        // 2.5. In (1+2)^3 or 2^-1 a run is empty: the ^ is then left for the evaluator, which
        // reads it whole. Any ExpressionException reaches equal().
        String y = "";
        // x gathers the base and y the exponent, and both stay text until the pow(...) call is
        // built from them.
        String x = "";

        // Collect the digits left of the operator
        for (int i = index - 1; i >= 0; i--) {
            char ch = input.charAt(i);
            // Each character is tested on its own against the class, so a run such as 1.2.3 is
            // taken whole and passed into pow as it is.
            if (String.valueOf(ch).matches("[0-9.]")) {//if digit or point
                // Prepending keeps the base's digits in reading order because this loop walks
                // leftwards.
                x = input.charAt(i) + x;
            } else {
                break;
            }
        }

        // Collect the digits right of the operator
        for (int i = index + 1; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (String.valueOf(ch).matches("[0-9.]")) {//if digit or point
                y += input.charAt(i);
            } else {
                break;
            }
        }

        // Returning the input unchanged lets equal() simply move on to the next character to the
        // left.
        if (x.isEmpty() || y.isEmpty()) {
            return input;
        }
        // The prefix ends where the base run starts. For 2^3+1 at index 1, x is 2 and y is 3, so
        // the prefix is substring(0, 0) and the middle is the evaluator's text for pow(2,3). The
        // tail starts at 1 + 1 + 1 = 3, so that text is followed by +1.
        return input.substring(0, index - x.length() == 0 ? 0 : index - x.length()) + new ExpressionEvaluator().evaluate("pow(" + x + "," + y + ")") + input.substring(index + y.length() + 1);
    }

    //replaceFactorial
    //a!= 1*2*3*...*a
    private static String replaceFactorial(String input, int index) {
        // Uses the same left run as replacePower. With no digits before the !, a decimal, or a run
        // too large for int, parseInt throws and the whole expression becomes the text Invalid,
        // which equal() then hands to the evaluator.
        try {
            String x = "";
            for (int i = index - 1; i >= 0; i--) {
                char ch = input.charAt(i);
                if (String.valueOf(ch).matches("[0-9]")) {//if digit
                    x = input.charAt(i) + x;
                } else {
                    break;
                }
            }
            int num = Integer.parseInt(x);
            // 0! and 1! give 1 without looping. For 4 the steps are 4, 4*3=12, 12*2=24, 24*1=24.
            // Arithmetic is double, so from 171! on the product is Infinity and the loop stops.
            double result = num == 0 ? 1 : num;
            while (num > 1 && !Double.isInfinite(result)) {
                result *= --num;
            }
            // The double is joined in as text, so 3!+1 becomes 6.0+1: result starts at 3, is
            // multiplied by 2 and then by 1, and the loop ends when num reaches 1.
            return input.substring(0, index - x.length() == 0 ? 0 : index - x.length()) + result + input.substring(index + 1);
        } catch (NumberFormatException nfe) {
            return "Invalid";
        }
    }


    /**
     * Every digit, point, operator and bracket handler below follows this same sound, count and
     * append pattern, differing only in the text appended.
     */
    public void clickZero(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("0");
    }

    public void clickOne(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("1");
    }

    public void clickTwo(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("2");
    }

    public void clickThree(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("3");
    }

    public void clickFour(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("4");
    }

    public void clickFive(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("5");
    }

    public void clickSix(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("6");
    }

    public void clickSeven(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("7");
    }

    public void clickEight(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("8");
    }

    public void clickNine(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("9");
    }

    public void clickDot(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append(".");
    }

    public void erase(View view) {
        clickSound.start();
        inputCount = 0;
        displayText.setText("");
    }

    /**
     * Removes one character at a time, so deleting right after a sqrt press drops the ( and leaves
     * the √ while inputCount goes down by only one.
     */
    public void clickDelete(View view) {
        clickSound.start();
        CharSequence input = displayText.getText();
        // An empty display is left alone, so inputCount is not lowered when there is nothing to
        // delete.
        if (input.length() > 0) {
            inputCount--;
            displayText.setText(input.subSequence(0, input.length() - 1));
        }
    }

    public void add(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("+");
    }

    public void subtract(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("-");
    }

    /**
     * Appends x rather than *, so the display shows a multiplication sign, and equal() maps it
     * back to * before evaluating.
     */
    public void multiply(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("x");
    }

    public void divide(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("/");
    }

    /**
     * Appends the same - as subtract, so whether it acts as a sign or a subtraction is left to the
     * evaluator.
     */
    public void negative(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("-");
    }

    public void openBracket(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("(");
    }

    public void closedBracket(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append(")");
    }

    public void power(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("^");
    }

    /**
     * Opens a bracket together with the root sign, so the user closes it with closedBracket, and
     * equal() turns √( into sqrt(.
     */
    public void clickSqrt(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("√(");
    }

    public void factorial(View view) {
        clickSound.start();
        ++inputCount;
        displayText.append("!");
    }


    public void equal(View view) {
        clickSound.start();

        ExpressionEvaluator evaluator = new ExpressionEvaluator();
        String input = displayText.getText().toString();

        //Parsing
        input = input.replaceAll("x", "*").replaceAll("√", "sqrt");
        try {
            // Walking from the end makes chained powers right-associative: in 2^3^2 the right ^ is
            // met first, so 3^2 is replaced before 2 is raised to the result. In 2^3! the
            // factorial is replaced first, so 2 is raised to 6.0.
            for (int i = input.length() - 1; i >= 0; i--) {
                // Evaluates x^y in place
                if (input.charAt(i) == '^') {
                    input = replacePower(input, i);
                } else if (input.charAt(i) == '!') {
                    // Replaces a! with its value
                    input = replaceFactorial(input, i);
                }
                // A replacement can be shorter than the text it replaced, as 10^0 becomes 1.
                i = Math.min(i, input.length());
            }
            // The result replaces the whole display, so the next key press appends to the result.
            String result = evaluator.evaluate(input);
            displayText.setText(result);
            // Sets the count to the result's length so later deletions stay in step with the shown
            // text.
            inputCount = result.length();
        } catch (ExpressionException e) {
            // The rewritten string lives only in input, so the display still holds what was typed.
            // This line maps any * in it back to x before the toast appears.
            displayText.setText(displayText.getText().toString().replaceAll("\\*", "x"));
            Toast.makeText(this, "Invalid Expression", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onDestroy() {
        // The player is released after the superclass call and is never recreated, so it must not
        // be started after this point.
        super.onDestroy();
        clickSound.release();
    }
}
