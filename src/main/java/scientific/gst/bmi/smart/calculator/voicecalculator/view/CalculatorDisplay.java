package scientific.gst.bmi.smart.calculator.voicecalculator.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.Scientific_Cal_Activity;

import unnamed.CalculatorLogic;
import unnamed.ExpressionEditable;

/**
 * Switches between its two CalculatorEditText children: new text goes into the hidden one, which
 * then slides in from below (UP), from above (DOWN) or just appears (NONE).
 */
public class CalculatorDisplay extends ViewSwitcher {

    public enum DisplayCallback {
        UP, DOWN, NONE
    }

    private static final int ANIM_DURATION = 300;
    private Animation inUp, outUp, inDown, outDown;

    public CalculatorDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogic(CalculatorLogic logic) {
        ExpressionEditable.EditableFactory factory = new ExpressionEditable.EditableFactory(logic);
        for (int i = 0; i < 2; i++) {
            ((EditText) getChildAt(i)).setEditableFactory(factory);
        }
    }

    /**
     * Both children get the listener, since key events go to the focused edit text, not to the
     * switcher.
     */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        getChildAt(0).setOnKeyListener(listener);
        getChildAt(1).setOnKeyListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        inUp = slide(h, 0);
        outUp = slide(0, -h);
        inDown = slide(-h, 0);
        outDown = slide(0, h);
    }

    private static Animation slide(int fromY, int toY) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public EditText getEditText() {
        return (EditText) getCurrentView();
    }

    public Editable getText() {
        return getEditText().getText();
    }

    public int getSelectionStart() {
        return getEditText().getSelectionStart();
    }

    public int getMaxDigits() {
        return Scientific_Cal_Activity.maxDigits;
    }

    public void show(String text, DisplayCallback direction) {
        // An empty field has nothing to scroll away.
        if (getText().length() == 0) {
            direction = DisplayCallback.NONE;
        }
        if (direction == DisplayCallback.UP) {
            setInAnimation(inUp);
            setOutAnimation(outUp);
        } else if (direction == DisplayCallback.DOWN) {
            setInAnimation(inDown);
            setOutAnimation(outDown);
        } else {
            setInAnimation(null);
            setOutAnimation(null);
        }
        // The hidden child, found from getDisplayedChild (same as getNextView on a device, which
        // Robolectric's ViewAnimator shadow does not keep in step).
        EditText next = (EditText) getChildAt(1 - getDisplayedChild());
        next.setText(text);
        next.setSelection(text.length());
        showNext();
        // Key events (DEL from the keypad, hardware keys) reach only the focused child; in touch
        // mode nothing else gives the shown one focus.
        next.requestFocus();
    }

    /** Replaces the shown text in place, cursor at the end. */
    public void setDisplayText(String text) {
        EditText editText = getEditText();
        editText.setText(text);
        editText.setSelection(text.length());
    }

    /** Inserts at the cursor through the field's Editable, so ExpressionEditable's rules apply. */
    public void insert(String text) {
        EditText editText = getEditText();
        editText.getText().insert(editText.getSelectionStart(), text);
    }
}
