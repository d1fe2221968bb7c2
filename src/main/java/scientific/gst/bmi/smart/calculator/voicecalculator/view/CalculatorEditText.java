package scientific.gst.bmi.smart.calculator.voicecalculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The expression field; the two children of CalculatorDisplay.
 */
public class CalculatorEditText extends EditText {

    public CalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
