package lmy.com.utilslib.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Missing from the first commit; written from its callers.
 * Rows of a WheelView that show one text each. A row is inflated from itemResource (a plain
 * TextView is made when it is 0) and its text goes into the TextView with id itemTextResource (the
 * row itself when that id is 0). The item at currentItem is written at maxsize sp, the others at
 * minsize sp. Subclasses give the number of items and the text of each.
 */
public abstract class AbstractWheelTextAdapter1 {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private final int currentItem;
    private final int maxsize;
    private final int minsize;

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource,
                                        int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /**
     * Id of the TextView inside the row layout that receives the item text.
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * Number of items the wheel can show.
     */
    public abstract int getItemsCount();

    /**
     * Text of the item at index.
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * The row for the item at index, reusing cachedView when the wheel hands one back.
     */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = cachedView;
        if (view == null) {
            if (itemResourceId == 0) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                        context.getResources().getDisplayMetrics());
                textView.setPadding(0, padding, 0, padding);
                view = textView;
            } else {
                view = inflater.inflate(itemResourceId, parent, false);
            }
        }
        TextView textView = itemTextResourceId == 0
                ? (TextView) view : (TextView) view.findViewById(itemTextResourceId);
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentItem ? maxsize : minsize);
        return view;
    }
}
