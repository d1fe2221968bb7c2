/*
 * Turns scientific keypad clicks, a long press on DEL and hardware keys of the display into calls
 * on CalculatorLogic. onClick reads the pending SHIFT and HYP states first and handles those two
 * toggle keys on their own. For any other key it clears both states, then picks an action or the
 * text to insert by view id. Memory and the FIX/SCI display mode go through CalcPrefs with the
 * static context, so setCalculator must run before any key or dialog uses them. showModeDialog
 * builds two digit pickers, and onDateSelected then moves the mark in both.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.Scientific_Cal_Activity;

/**
 * Handles every key of the scientific keypad and the hardware keys of the display. SHIFT and HYP
 * are one-shot: they change the next key only. SHIFT is pending while the calculator's shiftFlag
 * is 1, HYP while the HYP label shows.
 */
public class KeyController implements View.OnClickListener, View.OnLongClickListener, View.OnKeyListener {

    /** Application context for the stored mode, digits and memory; set by setCalculator. */
    public static Context context;
    private CalculatorLogic calculator;
    /**
     * Kept from the last showModeDialog so that onDateSelected can update the mark in both
     * pickers.
     */
    private DateAdapter fixAdapter, sciAdapter;

    public void setCalculator(CalculatorLogic calculator) {
        this.calculator = calculator;
        // Uses the application context, so the static field does not hold on to the activity.
        context = Scientific_Cal_Activity.context.getApplicationContext();
    }

    /** value rounded to digits fraction digits, e.g. 2/3 with 2 gives "0.67". */
    public static String formatFixed(double value, int digits) {
        // Locale.UK keeps '.' as the decimal separator on every device locale.
        return String.format(Locale.UK, "%." + digits + "f", value);
    }

    /** value with digits fraction digits and a plain exponent, e.g. 2/3 with 3 gives "6.667e-1". */
    public static String formatScientific(double value, int digits) {
        // %e writes a signed exponent of at least two digits. For example, 2/3 with 3 digits gives
        // "6.667e-01" at this point.
        String formatted = String.format(Locale.UK, "%." + digits + "e", value);
        int expIndex = formatted.indexOf('e');
        // NaN and Infinity print with no 'e' and are returned unchanged.
        if (expIndex == -1) {
            return formatted;
        }
        // Removing '+' and parsing as an int drops the sign and leading zeros: "+05" becomes 5 and
        // "-01" becomes -1.
        String exponent = formatted.substring(expIndex + 1).replace("+", "");
        return formatted.substring(0, expIndex + 1) + Integer.parseInt(exponent);
    }

    public static void clearMemory() {
        // Memory is stored as text, and "0" is its cleared value.
        CalcPrefs.setMemory(context, "0");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both states are read before any key clears them, so the function keys below still see
        // them.
        boolean shift = calculator.shiftFlag == 1;
        // HYP has no flag of its own; a non-empty label means it is pending.
        boolean hyp = Scientific_Cal_Activity.numHypLabel.getText().length() > 0;
        if (id == R.id.buttonShift) {
            // With SHIFT disabled the key does nothing, and a pending HYP stays.
            if (!Scientific_Cal_Activity.shiftEnabled) {
                return;
            }
            // A second SHIFT press cancels SHIFT instead of leaving it set.
            if (shift) {
                endShift();
            } else {
                calculator.onShiftPressed();
                calculator.showShiftLabel();
            }
            return;
        }
        if (id == R.id.buttonHyp) {
            if (hyp) {
                Scientific_Cal_Activity.numHypLabel.setText("");
            } else {
                calculator.onHypPressed();
            }
            return;
        }
        // Any other key uses up a pending SHIFT or HYP.
        endShift();
        Scientific_Cal_Activity.numHypLabel.setText("");

        switch (id) {
            case R.id.buttonSin:
                // SHIFT wins over HYP. With both pending, sin inserts "asin(", and HYP is dropped
                // either way.
                calculator.insert(shift ? "asin(" : hyp ? "sinh(" : "sin(");
                break;
            case R.id.buttonCos:
                calculator.insert(shift ? "acos(" : hyp ? "cosh(" : "cos(");
                break;
            case R.id.buttonTan:
                calculator.insert(shift ? "atan(" : hyp ? "tanh(" : "tan(");
                break;
            case R.id.buttonLn:
                // ln and log have no HYP form. SHIFT gives their inverses, "e^(" and "10^(".
                calculator.insert(shift ? "e^(" : "ln(");
                break;
            case R.id.buttonLog:
                calculator.insert(shift ? "10^(" : "log(");
                break;
            case R.id.ButtonAns:
                // SHIFT with Ans opens the history list instead of recalling the last input.
                if (shift) {
                    showHistory(v.getContext());
                } else {
                    calculator.restoreLastInput();
                }
                break;
            case R.id.buttonAC:
                calculator.onClearPressed();
                break;
            case R.id.buttonDel:
                calculator.onBackspace();
                break;
            case R.id.ButtonEqual:
                calculator.onEqualsPressed();
                break;
            case R.id.buttonDeg:
                calculator.toggleAngleMode();
                break;
            case R.id.buttonAlt:
                showModeDialog(v.getContext());
                break;
            case R.id.buttonMS:
                // MS stores the evaluated result, not the typed text. A field that fails to
                // evaluate leaves memory as it was.
                String value = fieldValue();
                if (value.length() > 0) {
                    CalcPrefs.setMemory(context, value);
                }
                break;
            case R.id.buttonMR:
                calculator.insert(CalcPrefs.getMemory(context));
                break;
            case R.id.buttonMp:
                String added = fieldValue();
                if (added.length() > 0) {
                    try {
                        // fieldValue is already evaluated, so with memory "2" and a field of 3×4
                        // this evaluates "(2)+(12)" and stores 14. The parentheses keep a stored
                        // negative value apart from the plus.
                        CalcPrefs.setMemory(context, calculator.evaluate("(" + CalcPrefs.getMemory(context) + ")+(" + added + ")"));
                    } catch (EvaluationException e) {
                        // memory left as it was
                    }
                }
                break;
            default:
                // Digits, operators and signs map to fixed text. Ids that are not listed insert
                // nothing.
                String text = keyText(id);
                if (text != null) {
                    calculator.insert(text);
                }
                break;
        }
    }

    private static String keyText(int id) {
        switch (id) {
            case R.id.button0: return "0";
            case R.id.button1: return "1";
            case R.id.button2: return "2";
            case R.id.button3: return "3";
            case R.id.button4: return "4";
            case R.id.button5: return "5";
            case R.id.button6: return "6";
            case R.id.button7: return "7";
            case R.id.button8: return "8";
            case R.id.button9: return "9";
            case R.id.buttonDot: return ".";
            case R.id.buttonPlus: return "+";
            // The display's own minus, times and divide signs are used here, not ASCII.
            case R.id.buttonSubtract: return "\u2212";
            case R.id.buttonMultiply: return "\u00d7";
            case R.id.buttonDivide: return "\u00f7";
            case R.id.buttonBo: return "(";
            case R.id.buttonBc: return ")";
            // The square key inserts the whole exponent, while buttonRaise leaves the exponent to
            // be typed.
            case R.id.buttonPow: return "^2";
            case R.id.buttonRaise: return "^";
            case R.id.buttonRoot: return "\u221a";
            case R.id.buttonPerc: return "%";
            case R.id.ButtonExp: return "E";
            default: return null;
        }
    }

    private void endShift() {
        // Clears the flag and its label together so the two never disagree.
        calculator.shiftFlag = 0;
        Scientific_Cal_Activity.shiftLabel.setText("");
    }

    /** The field's expression evaluated in the current mode; "" when it does not evaluate. */
    private String fieldValue() {
        try {
            // The text passes through toDegreeFunctions before evaluate. Any failure, including an
            // empty field, becomes "".
            return calculator.evaluate(calculator.toDegreeFunctions(calculator.getDisplayText()));
        } catch (EvaluationException e) {
            return "";
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on DEL clears the whole field. Returning true consumes the press, so no
        // click follows it.
        if (v.getId() == R.id.buttonDel) {
            calculator.onClearPressed();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // The key is consumed only when isCursorAtEdge returns true; otherwise the edit
                // text moves the cursor itself.
                return calculator.isCursorAtEdge(true);
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return calculator.isCursorAtEdge(false);
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_ENTER:
                // Acts only on release but consumes both down and up, so one press makes one move
                // and the field never handles these keys.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        calculator.historyUp();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        calculator.historyDown();
                    } else {
                        calculator.onEqualsPressed();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** Lists the history with each entry's result; picking a row puts it in the field. */
    private void showHistory(Context activity) {
        // The calculator's own adapter, so the dialog lists the live history.
        final HistoryAdapter adapter = calculator.historyAdapter;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.history)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Puts the entry's name, the entered result, into the field rather than
                        // any edited alias.
                        Scientific_Cal_Activity.setExpression(((SavedEntry) adapter.getItem(which)).getName());
                    }
                })
                .show();
    }

    /** "Float" plus a digit picker for FIX and one for SCI; the stored choice is marked. */
    private void showModeDialog(Context activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_mode, null);
        view.findViewById(R.id.txtFloat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Float keeps the stored digit id and changes only the mode.
                onDateSelected(CalcPrefs.getId(context), "Float");
            }
        });
        fixAdapter = picker(activity, view.findViewById(R.id.rvFix), "FIX");
        sciAdapter = picker(activity, view.findViewById(R.id.rvSci), "SCI");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.display_mode)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private DateAdapter picker(Context activity, RecyclerView list, String key) {
        ArrayList<DateItem> items = new ArrayList<>();
        // Blank padding at both ends; digit count n sits at position n.
        items.add(new DateItem(0, "", "0"));
        for (int digits = 1; digits <= 9; digits++) {
            items.add(new DateItem(digits, key, String.valueOf(digits)));
        }
        items.add(new DateItem(0, "", "0"));
        // 16 dp converted to pixels for the adapter.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        DateAdapter adapter = new DateAdapter(activity, this, items, padding, key);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // Only the picker of the stored mode gets a mark, at the stored id. For example, SCI with
        // id 4 marks position 4 of the SCI list, which is 4 digits.
        if (key.equals(CalcPrefs.getMode(context))) {
            adapter.setSelectedPosition(CalcPrefs.getId(context));
        }
        return adapter;
    }

    /** Stores mode and digit count (the picker position), marks the row and shows the mode. */
    public void onDateSelected(int position, String key) {
        CalcPrefs.setMode(context, key);
        // Because padding sits at 0, the position equals the digit count. commit writes
        // synchronously, unlike the apply calls in AppSettings.
        CalcPrefs.getPrefs(context).edit().putInt("thisIsId", position).commit();
        // The other picker gets -1, so at most one row across both pickers is marked.
        fixAdapter.setSelectedPosition(key.equals("FIX") ? position : -1);
        sciAdapter.setSelectedPosition(key.equals("SCI") ? position : -1);
        Scientific_Cal_Activity.fseLabel.setText(key);
    }
}
