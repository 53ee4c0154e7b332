/*
 * Shows one week of dates in a GridView, with a header for the selected date and a "today" button.
 * getData fills the week that holds a given date string, selects that date or else the first
 * entry, and reports it to the listener. Grid taps and the today button then update the selection,
 * the header text and the button's visibility, and call the same listener. datas is the list the
 * adapter holds, millisList is the list DataUtils.getWeek returns, and presentPos remembers the
 * index that getData chose.
 */
package lmy.com.utilslib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.CalendarDataAdapter;
import lmy.com.utilslib.bean.DateEntity;
import lmy.com.utilslib.utils.DataUtils;

public class CalendarDataView extends LinearLayout implements AdapterView.OnItemClickListener, View.OnClickListener {
    private TextView currentDateTv, todayTv;
    private GridView list;
    private CalendarDataAdapter mAdapter;
    /**
     * Reassigned by each getData call; after that call it holds the same entries as datas, which
     * is why callbacks can index either list.
     */
    private ArrayList<DateEntity> millisList;
    /**
     * The adapter keeps this instance, so it is refilled with clear and addAll, never reassigned.
     */
    private ArrayList<DateEntity> datas;
    private String dataFormate = "yyyy-MM-dd";
    private OnSelectListener onSelectListener;
    /**
     * Date string of the current selection, in the same format as the entries' date field.
     */
    private String currentData;//当前选择的date
    /**
     * Index that getData selected; the today button selects this index again.
     */
    int presentPos;//当前日期的position

    public CalendarDataView(Context context) {
        this(context, null);
    }

    public CalendarDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化UI和数据
     */
    private void init() {
        datas = new ArrayList<>();
        millisList = new ArrayList<>();
        // Inflated without a parent and then added to this layout by addView at the end of init.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_calendar_data, null, false);
        currentDateTv = (TextView) view.findViewById(R.id.now_calendar_day);
        todayTv = (TextView) view.findViewById(R.id.now_calendar_today);
        list = (GridView) view.findViewById(R.id.list_calendar);
        // A transparent selector hides the grid's own highlight; the adapter marks the chosen cell
        // through setSelectedPosition.
        list.setSelector(new ColorDrawable(Color.TRANSPARENT));//选中后的颜色透明
        mAdapter = new CalendarDataAdapter(getContext(), datas);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);
        todayTv.setOnClickListener(this);
        addView(view);
    }

    /**
     * 设置数据
     *
     * @param millis
     */
    public void getData(String millis) {
        datas.clear();
        millisList.clear();
        currentDateTv.setText(DataUtils.getChinesedate(millis));
        // An empty or null argument falls back to the current date, formatted with dataFormate.
        if (TextUtils.isEmpty(millis)) {
            millis = DataUtils.getCurrDate(dataFormate);
        }
        millisList = DataUtils.getWeek(millis);
        if (millisList != null && millisList.size() > 0) {
            datas.addAll(millisList);
            for (int i = 0; i < millisList.size(); i++) {
                // Plain string equality, so millis must use the same format as each entry's date
                // string.
                if (millis.equals(millisList.get(i).date)) {
                    presentPos = i;
                    mAdapter.setSelectedPosition(i);
                    currentData = millisList.get(i).date;
                    currentDateTv.setText(DataUtils.getChinesedate(currentData));
                    if (onSelectListener != null) {//回调选择的日期
                        onSelectListener.onSelected(millisList.get(i));
                    }
                }
            }
            // Runs only while currentData is still empty, so the first entry is selected when no
            // earlier call or click has set a date.
            if (TextUtils.isEmpty(currentData)) {
                presentPos = 0;
                mAdapter.setSelectedPosition(0);
                currentData = millisList.get(0).date;
                currentDateTv.setText(DataUtils.getChinesedate(millisList.get(0).date));
                if (onSelectListener != null) {//回调选择的日期
                    onSelectListener.onSelected(millisList.get(0));
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Registered only on todayTv; it selects presentPos again and refreshes the header and the
        // listener.
        DateEntity dateEntity = datas.get(presentPos);
        currentData = dateEntity.date;
        // The today button is hidden while the selected entry is today and shown otherwise.
        if (dateEntity.isToday) {
            todayTv.setVisibility(GONE);
        } else {
            todayTv.setVisibility(VISIBLE);
        }
        currentDateTv.setText(DataUtils.getChinesedate(currentData));
        mAdapter.setSelectedPosition(presentPos);
        if (onSelectListener != null) {//回调选择的日期
            onSelectListener.onSelected(millisList.get(presentPos));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes datas; the callback reads millisList, which holds the same entries
        // after getData.
        DateEntity dateEntity = datas.get(position);
        currentData = dateEntity.date;
        if (dateEntity.isToday) {
            todayTv.setVisibility(GONE);
        } else {
            todayTv.setVisibility(VISIBLE);
        }
        currentDateTv.setText(DataUtils.getChinesedate(currentData));
        mAdapter.setSelectedPosition(position);
        if (onSelectListener != null) {//回调选择的日期
            onSelectListener.onSelected(millisList.get(position));
        }
    }

    /**
     * 日期被改变的回调接口
     */
    public interface OnSelectListener {
        void onSelected(DateEntity dateBean);
    }

    /**
     * 设置改变日期监听
     *
     * @param onSelectListener
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

}
