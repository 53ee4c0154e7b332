/*
 * Grid adapter over a list of Supporting items: it reports the list's size and items and supplies
 * one item_zhuzhaizulin cell per position, reusing a recycled cell when the grid offers one.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telletra.housemodel.R;

import java.util.List;

import lmy.com.utilslib.bean.SecondHouseDetailBean;

public class GVAdapter extends BaseAdapter {

    private Context mContext;

    List<SecondHouseDetailBean.Supporting> supporting;

    public GVAdapter(Context context) {

        mContext = context;
    }

    /**
     * supporting is set only by this constructor, and getCount and getItem read it directly.
     */
    public GVAdapter(Context context, List<SecondHouseDetailBean.Supporting> supporting) {

        mContext = context;
        this.supporting= supporting;
    }
    @Override
    public int getCount() {

        return supporting.size();
    }

    @Override
    public Object getItem(int position) {
        return supporting.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        if (convertView == null) {

            view = View.inflate(mContext, R.layout.item_zhuzhaizulin, null);

        } else {

            view = convertView;

        }

        return view;
    }

}
