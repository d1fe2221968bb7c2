/*
 * Adapts the calculator history to a list. Each row shows a saved expression and its result, which
 * is recomputed by CalculatorLogic on every bind rather than stored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Vector;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;

public class HistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Vector items;
    private CalculatorLogic calculator;

    public HistoryAdapter(Context ctx, CalcHistory history, CalculatorLogic calc) {
        this.inflater = LayoutInflater.from(ctx);
        // Keeps the history's own Vector, not a copy, so entries added there are read here.
        this.items = history.items;
        this.calculator = calc;
    }

    @Override
    public int getCount() {
        return items.size() - 1;
    }

    @Override
    public Object getItem(int i) {
        return items.elementAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        // Inflates only when no recycled row is offered; reused rows are rebound through the same
        // two text views.
        if (v == null) {
            v = inflater.inflate(R.layout.history_item, parent, false);
        }
        TextView historyExpr = v.findViewById(R.id.historyExpr);
        TextView historyResult = v.findViewById(R.id.historyResult);

        // Elements are cast to SavedEntry, so the vector must hold only that type.
        SavedEntry e = (SavedEntry) items.elementAt(pos);
        String expr = e.getName();
        historyExpr.setText(e.getName());
        try {
            historyResult.setText( "= " + calculator.evaluate(expr));
        } catch (EvaluationException e1) {
            // An expression that fails to evaluate shows a blank result instead of breaking the
            // row.
            historyResult.setText("");
        }
        return v;
    }
}
