/*
 * A RecyclerView adapter that lists DateItem rows. Items whose value is "0" get view type 1, which
 * is inflated at the fixed width given to the constructor and is never filled in. Type-2 rows show
 * the item id, a dash and the item text; the row at selectedPosition is drawn larger in bold dark
 * text, and the others small and grey. Tapping a row's id text passes its position and this
 * adapter's key to KeyController.onDateSelected, and setSelectedPosition restyles every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    private ArrayList<DateItem> items;
    private int itemWidth = 0;
    private KeyController listener;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    /**
     * Passed back with every click so the listener can tell which adapter the tap came from.
     */
    private String key;
    private Typeface boldFont,regularFont;

    public DateAdapter(Context context, KeyController callback,ArrayList<DateItem> items, int width,String key) {
        this.items = items;
        this.itemWidth = width;
        listener = callback;
        this.key=key;
        boldFont=Typeface.createFromAsset(context.getAssets(), "font_bold.otf");
        regularFont=Typeface.createFromAsset(context.getAssets(), "fonts.otf");
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView textView,idView,dashView;

        public DateViewHolder(View view) {
            super(view);
            idView = view.findViewById(R.id.txtid);
            textView = view.findViewById(R.id.txttext);
            dashView = view.findViewById(R.id.tvdash);
        }
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    public DateViewHolder createHolder(ViewGroup parent, int type) {
        View itemView;
        // Type-2 rows keep the layout's own width; every other type is forced to itemWidth.
        if (type == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_date, parent, false);
            return new DateViewHolder(itemView);
        }
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_date, parent, false);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = itemWidth;
        itemView.setLayoutParams(lp);
        return new DateViewHolder(itemView);
    }

    public void bindHolder(DateViewHolder holder, final int position) {
        final DateItem obj = items.get(position);
        // Only type-2 rows are filled in; RecyclerView recycles holders per view type, so type-1
        // rows never receive type-2 styling.
        if (getItemViewType(position) == 2) {
            // textView shows the numeric id and idView shows the item text.
            holder.textView.setText(String.valueOf(obj.getId()));
            holder.idView.setText(obj.getText());
            holder.dashView.setText("-");
            holder.idView.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.VISIBLE);
            if(position==selectedPosition)
            {
                holder.textView.setTextColor(Color.parseColor("#000000"));
                holder.textView.setTextSize(22);
                holder.idView.setTextSize(22);
                holder.textView.setTypeface(boldFont);
                holder.idView.setTypeface(boldFont);
                holder.dashView.setTypeface(boldFont);
                holder.dashView.setTextColor(Color.parseColor("#363636"));
                holder.idView.setTextColor(Color.parseColor("#363636"));
            }
            else
            {
                // Every unselected style is set explicitly, because a recycled holder may still
                // carry the larger bold selected style.
                holder.textView.setTextColor(Color.GRAY);
                holder.textView.setTextSize(14);
                holder.idView.setTextSize(12);
                holder.textView.setTypeface(boldFont);
                holder.idView.setTypeface(regularFont);
                holder.dashView.setTypeface(regularFont);
                holder.dashView.setTextColor(Color.parseColor("#aeaeae"));
                holder.idView.setTextColor(Color.parseColor("#aeaeae"));
            }
            // The listener is replaced on every bind, so the captured position always matches the
            // row's current binding.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDateSelected(position,key);
                }
            });

        }
    }
    public void setSelectedPosition(int position){
        selectedPosition=position;
        // Rebinds all rows so the previously selected row loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getValue is compared as a string and must not be null.
        return (items.get(position).getValue().equals("0")) ? 1 : 2;
    }
    
}
