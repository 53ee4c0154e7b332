package lmy.com.utilslib.wheelview.adapter;

import android.content.Context;

import java.util.List;

import lmy.com.utilslib.R;

/**
 * Missing from the first commit; written from its callers.
 * Wheel rows of the day wheel of the date picker: one label of the list each, as given (e.g.
 * "8日"). An index outside the list gives "".
 */
public class DayAdapter extends AbstractWheelTextAdapter1 {

    private final List<String> list;

    public DayAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
        super(context, R.layout.my_city_item, R.id.tempValue, currentItem, maxsize, minsize);
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= list.size()) {
            return "";
        }
        return list.get(index);
    }
}
