package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.DataUtils;
import lmy.com.utilslib.wheelview.OnWheelScrollListener;
import lmy.com.utilslib.wheelview.WheelView;
import lmy.com.utilslib.wheelview.adapter.AbstractWheelTextAdapter1;

/**
 * Missing from the first commit; written from its callers.
 * 日期选择：bottom sheet with year, month and day wheels, plus hour and minute wheels when built
 * with showTime true. It shows itself when built and opens on the current date and time; the
 * years run from ten years back to ten years ahead.
 * The listener gets the wheel texts as shown: "2024年", "03月", "05日", "09时", "30分". Hour and
 * minute are passed even when their wheels are hidden (then they hold the time the dialog was
 * opened). DataUtils.getEnglishNYR / getEnglishNYRSF read these texts, and year + month + day
 * joined matches the "yyyy年MM月dd日" format.
 */
public class DataDilog implements View.OnClickListener {
    private static final int YEAR_SPAN = 10;

    Context context;
    Dialog dialog;
    WheelView wvYear, wvMonth, wvDay, wvHour, wvMinute;
    TextView btnSure, btnCancel;
    List<String> listYear, listMonth, listDay, listHour, listMinute;
    TextListAdapter dayAdapter;
    OnBirthListener onBirthListener;
    private int maxTextSize = 14;
    private int minTextSize = 14;

    public DataDilog(Context context, boolean showTime) {
        this.context = context;
        showBottomDialog(showTime);
        initData();
        initWheelView();
    }

    private void showBottomDialog(boolean showTime) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_data, null);
        wvYear = (WheelView) view.findViewById(R.id.data_dialog_year);
        wvMonth = (WheelView) view.findViewById(R.id.data_dialog_month);
        wvDay = (WheelView) view.findViewById(R.id.data_dialog_day);
        wvHour = (WheelView) view.findViewById(R.id.data_dialog_hour);
        wvMinute = (WheelView) view.findViewById(R.id.data_dialog_minute);
        btnSure = (TextView) view.findViewById(R.id.data_dialog_sure);
        btnCancel = (TextView) view.findViewById(R.id.data_dialog_cancel);
        btnSure.setText("确定");
        btnCancel.setText("取消");
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        wvHour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        wvMinute.setVisibility(showTime ? View.VISIBLE : View.GONE);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void initData() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);

        listYear = new ArrayList<>();
        for (int y = year - YEAR_SPAN; y <= year + YEAR_SPAN; y++) {
            listYear.add(y + "年");
        }
        listMonth = numbers(1, 12, "月");
        listHour = numbers(0, 23, "时");
        listMinute = numbers(0, 59, "分");

        wvYear.setViewAdapter(new TextListAdapter(context, listYear));
        wvYear.setCurrentItem(YEAR_SPAN);
        wvMonth.setViewAdapter(new TextListAdapter(context, listMonth));
        wvMonth.setCurrentItem(now.get(Calendar.MONTH));
        wvHour.setViewAdapter(new TextListAdapter(context, listHour));
        wvHour.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        wvMinute.setViewAdapter(new TextListAdapter(context, listMinute));
        wvMinute.setCurrentItem(now.get(Calendar.MINUTE));

        updateDays(year, now.get(Calendar.MONTH) + 1);
        wvDay.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Two-digit texts from..to with the unit appended, e.g. (1, 12, "月") gives "01月" to "12月".
     */
    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, "%02d", i) + unit);
        }
        return list;
    }

    /**
     * Refills the day wheel for the given month; a day past the month's end moves to its last day.
     */
    private void updateDays(int year, int month) {
        int current = wvDay.getCurrentItem();
        listDay = numbers(1, DataUtils.getDay(year, month), "日");
        dayAdapter = new TextListAdapter(context, listDay);
        wvDay.setViewAdapter(dayAdapter);
        wvDay.setCurrentItem(Math.min(current, listDay.size() - 1));
    }

    private int selectedYear() {
        return Calendar.getInstance().get(Calendar.YEAR) - YEAR_SPAN + wvYear.getCurrentItem();
    }

    private void initWheelView() {
        OnWheelScrollListener monthChange = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            // The number of days depends on both the year (February) and the month.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateDays(selectedYear(), wvMonth.getCurrentItem() + 1);
            }
        };
        wvYear.addScrollingListener(monthChange);
        wvMonth.addScrollingListener(monthChange);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.data_dialog_cancel) {
            dialog.dismiss();
        } else if (v.getId() == R.id.data_dialog_sure) {
            if (onBirthListener != null) {
                onBirthListener.onClick(listYear.get(wvYear.getCurrentItem()),
                        listMonth.get(wvMonth.getCurrentItem()),
                        listDay.get(wvDay.getCurrentItem()),
                        listHour.get(wvHour.getCurrentItem()),
                        listMinute.get(wvMinute.getCurrentItem()));
            }
            dialog.dismiss();
        }
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day, String hour, String minute);
    }

    /**
     * One wheel's texts, shown in the same row layout as BaseListWheelDialog's wheel.
     */
    class TextListAdapter extends AbstractWheelTextAdapter1 {
        private List<String> mList;

        TextListAdapter(Context context, List<String> list) {
            super(context, R.layout.my_city_item, 0, 0, maxTextSize, minTextSize);
            this.mList = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return mList.get(index);
        }

        @Override
        public int getItemsCount() {
            return mList.size();
        }
    }
}
