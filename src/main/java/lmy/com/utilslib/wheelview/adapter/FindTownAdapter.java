package lmy.com.utilslib.wheelview.adapter;

import android.content.Context;

import java.util.List;

import lmy.com.utilslib.R;

/**
 * Missing from the first commit; written from its callers.
 * Wheel rows of the street (town) level of the region pickers. Each entry of the list is
 * "name@id": the wheel shows the name, and getPid gives the id. An index outside the list gives ""
 * for both.
 */
public class FindTownAdapter extends AbstractWheelTextAdapter1 {

    private final List<String> list;

    public FindTownAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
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
        String entry = list.get(index);
        int at = entry.lastIndexOf('@');
        return at < 0 ? entry : entry.substring(0, at);
    }

    /**
     * Id of the entry at index.
     */
    public String getPid(int index) {
        if (index < 0 || index >= list.size()) {
            return "";
        }
        String entry = list.get(index);
        int at = entry.lastIndexOf('@');
        return at < 0 ? "" : entry.substring(at + 1);
    }
}
