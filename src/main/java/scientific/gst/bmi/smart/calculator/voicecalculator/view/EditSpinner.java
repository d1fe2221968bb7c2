package scientific.gst.bmi.smart.calculator.voicecalculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Text field with a drop-down of suggestions. Any text can be typed; picking an item puts the
 * converter's text for that item into the field.
 */
public class EditSpinner extends AutoCompleteTextView {

    /** Turns a picked adapter item into the text shown in the field. */
    public interface ItemConverter {
        String convert(Object item);
    }

    private ItemConverter itemConverter;

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemConverter(ItemConverter itemConverter) {
        this.itemConverter = itemConverter;
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        if (itemConverter != null) {
            return itemConverter.convert(selectedItem);
        }
        return super.convertSelectionToString(selectedItem);
    }
}
