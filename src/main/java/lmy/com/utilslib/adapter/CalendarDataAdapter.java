/*
 * Fills a one-week calendar strip. Each DateEntity cell shows its day and luna values plus a
 * weekday label taken from weekTitle by position. setSelectedPosition stores the chosen cell and
 * redraws all cells. The selected cell gets the select_calendar background with white text; the
 * others get a white background, with the first and last positions in red. Views are reused
 * through a ViewHolder kept in the view's tag.
 */
package lmy.com.utilslib.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.DateEntity;

public class CalendarDataAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<DateEntity> datas;
    /**
     * Weekday labels starting with Sunday. getView indexes this array by position, so datas must
     * hold no more than seven entries.
     */
    private String[] weekTitle = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    /**
     * -1 leaves every cell unselected.
     */
    private int selectedPosition = -1;
    public CalendarDataAdapter(Context context, ArrayList<DateEntity> arrayList) {
        this.mContext = context;
        this.datas = arrayList;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public DateEntity getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DateEntity dateEntity = datas.get(position);
        ViewHolder viewHolder = null;
        // A new view is inflated only when there is none to reuse; its child views are looked up
        // once and cached in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_calendar_data, null);
            viewHolder.week_num = convertView.findViewById(R.id.week_calendar_num);
            viewHolder.item_data = convertView.findViewById(R.id.item_calendar_data);
            viewHolder.item_data_chinese = convertView.findViewById(R.id.item_calendar_data_chinese);
            viewHolder.layout_week = convertView.findViewById(R.id.layout_calendar_week);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CalendarDataAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.week_num.setText(dateEntity.day);
        viewHolder.item_data.setText(dateEntity.luna);
        viewHolder.item_data_chinese.setText(weekTitle[position]);

        if (selectedPosition == position) {
            viewHolder.layout_week.setBackgroundResource(R.drawable.select_calendar);
            viewHolder.week_num.setTextColor(ContextCompat.getColor(mContext, R.color.v3_white));
            viewHolder.item_data.setTextColor(ContextCompat.getColor(mContext, R.color.v3_white));
        } else {
            viewHolder.layout_week.setBackgroundColor(ContextCompat.getColor(mContext, R.color.v3_white));
            viewHolder.item_data.setTextColor(ContextCompat.getColor(mContext, R.color.v3_hui));
            // Positions 0 and 6 are the two ends of weekTitle, so in a seven-entry week the first
            // and last unselected cells show their number and label in red.
            if (position == 0 || position == weekTitle.length - 1) {
                viewHolder.week_num.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF0000));
                viewHolder.item_data_chinese.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF0000));
            } else {

                viewHolder.week_num.setTextColor(ContextCompat.getColor(mContext, R.color.v3_black));
                viewHolder.item_data_chinese.setTextColor(ContextCompat.getColor(mContext, R.color.v3_black));
            }
        }
        return convertView;
    }

    public class ViewHolder {
       TextView week_num;
       TextView item_data;
       TextView item_data_chinese;
       View layout_week;
    }
}
