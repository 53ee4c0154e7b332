/*
 * Builds a bottom dialog with three wheels for picking a year, a month and a day, and hands the
 * picked labels to an OnDayListener. The constructor shows the dialog first, because that inflates
 * the wheels the init methods fill, and then sets each wheel to today's year, month and day. The
 * current labels live in yearWheDay, monthWheDay and dayWheDay. Finishing a scroll on the year
 * wheel rebuilds the month list and then the days, and the month wheel rebuilds the days; each
 * rebuilt wheel's position is clamped into its new list. Sure joins the three labels and passes
 * them on.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.DataUtils;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.wheelview.OnWheelScrollListener;
import lmy.com.utilslib.wheelview.WheelView;
import lmy.com.utilslib.wheelview.adapter.DayAdapter;
import lmy.com.utilslib.wheelview.adapter.MonthAdapter;
import lmy.com.utilslib.wheelview.adapter.YearAdapter;

public class TimeDialog implements View.OnClickListener {
    Context context;
    Dialog dialog;
    WheelView wvYear, wvMonth, wvDay;
    TextView btnSure, btnCancel;
    String currentDate, yearWheDay, monthWheDay, dayWheDay;//当前日期--当前滑动日期
    ArrayList<String> listYear, listMonth, listDay;
    YearAdapter yearAdapter;
    MonthAdapter monthAdapter;
    DayAdapter dayAdapter;
    OnDayListener onDayListener;
    /**
     * The largest and smallest text sizes passed to every wheel adapter; both are 14.
     */
    private int maxTextSize = 14;
    private int minTextSize = 14;
    public TimeDialog(Context context, String day) {
        this.context = context;
        // Read by position everywhere below: characters 0 to 3 as the year, 5 to 6 as the month
        // and 8 to 9 as the day.
        currentDate = DateUtils.timeToDate(System.currentTimeMillis());
        //showBottomDialog
        showBottomDialog();
        //init
        initYearData();
        initMonthData();
        initDayData();
        initWheelView();
    }

    private void initDayData() {
        listDay = new ArrayList<>();
        // Drops a leading zero from the day: "05" yields "5", while "15" has no zero in front and
        // stays "15". For day 5 the list then holds five entries, 1日 to 5日.
        String substring = currentDate.substring(8, 9);
        String substring1 =substring.contains("0")?currentDate.substring(9, 10):currentDate.substring(8, 10);
        for (int i = 1; i < Integer.parseInt(substring1) + 1; i++) {
            listDay.add(i + "日");
        }
        dayAdapter = new DayAdapter(context, listDay, 0,maxTextSize,minTextSize);
        wvDay.setViewAdapter(dayAdapter);
        // Starts on the last entry, which is today.
        wvDay.setCurrentItem(listDay.size() - 1);
        dayWheDay = listDay.get(listDay.size() - 1);
    }

    private void initMonthData() {
        listMonth = new ArrayList<>();
        String sub = currentDate.substring(5, 6);
        // The same leading-zero rule for the month: "07" gives 7 and the months 1月 to 7月, while
        // "10" is kept whole.
        String substring = sub.contains("0") ? currentDate.substring(6, 7) : currentDate.substring(5, 7);
        for (int i = 1; i < Integer.parseInt(substring) + 1; i++) {
            listMonth.add(i + "月");
        }
        monthAdapter = new MonthAdapter(context, listMonth, 0,maxTextSize,minTextSize);
        wvMonth.setViewAdapter(monthAdapter);
        wvMonth.setCurrentItem(listMonth.size() - 1);
        monthWheDay = listMonth.get(listMonth.size() - 1);
    }

    private void initYearData() {
        listYear = new ArrayList<>();
        // ii counts down from 9 to 0, so the list runs from nine years back up to the current
        // year: ten labels, each ending in 年, oldest first. The wheel starts on the newest.
        for (int i = 1; i < 11; i++) {
            int ii = 10 - i;
            int i1 = Integer.parseInt(currentDate.substring(0, 4));
            listYear.add((i1 - ii) + "年");
        }
        yearAdapter = new YearAdapter(context, listYear, 0,maxTextSize,minTextSize);
        wvYear.setViewAdapter(yearAdapter);
        wvYear.setCurrentItem(listYear.size() - 1);
        yearWheDay = listYear.get(listYear.size() - 1);
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time, null);
        wvYear = (WheelView) view.findViewById(R.id.wv_time_year);
        wvMonth = (WheelView) view.findViewById(R.id.wv_time_month);
        wvDay = (WheelView) view.findViewById(R.id.wv_time_day);
        btnSure = (TextView) view.findViewById(R.id.btn_time_sure);
        btnCancel = (TextView) view.findViewById(R.id.btn_time_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Lists the days of the chosen year and month, up to today in the current month, and keeps
     * the day wheel's position while it still fits. monthWheDay loses its trailing "月" before
     * parsing, e.g. "2月" becomes 2.
     */
    private void updateDays() {
        int month = Integer.parseInt(monthWheDay.substring(0, monthWheDay.length() - 1));
        int maxDay = DataUtils.getDay(Integer.parseInt(yearWheDay.substring(0, 4)), month);
        if (currentDate.substring(0, 4).equals(yearWheDay.substring(0, 4)) && month == Integer.parseInt(currentDate.substring(5, 7))) {
            maxDay = Integer.parseInt(currentDate.substring(8, 10));
        }
        listDay = new ArrayList<>();
        for (int i = 1; i < maxDay + 1; i++) {
            listDay.add(i + "日");
        }
        dayAdapter = new DayAdapter(context, listDay, 0,maxTextSize,minTextSize);
        wvDay.setViewAdapter(dayAdapter);
        // Keeps the day position only while it still fits. With the 31st chosen (index 30) and a
        // new list of 30 entries, the wheel moves to index 29, "30日".
        if (wvDay.getCurrentItem() > listDay.size() - 1) {
            wvDay.setCurrentItem(listDay.size() - 1);
        }
        dayWheDay = listDay.get(wvDay.getCurrentItem());
    }

    private void initWheelView() {
        wvYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Labels are read back from the adapter; an empty one leaves every wheel and label
                // unchanged.
                String item = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(item)) {
                    return;
                } else {
                    yearWheDay = item;
                }

                // In the current year the months stop at the current month; any other year offers
                // all twelve.
                if (currentDate.substring(0, 4).equals(yearWheDay.substring(0, 4))) {
                    listMonth = new ArrayList<>();
                    String sub = currentDate.substring(5, 6);
                    String substring = sub.contains("0") ? currentDate.substring(6, 7) : currentDate.substring(5, 7);
                    for (int i = 1; i < Integer.parseInt(substring) + 1; i++) {
                        listMonth.add(i + "月");
                    }
                } else {
                    listMonth = new ArrayList<>();
                    for (int i = 1; i < 13; i++) {
                        listMonth.add(i + "月");
                    }
                }
                // The month wheel is given a new adapter; its position is kept while it still fits.
                monthAdapter = new MonthAdapter(context, listMonth, 0,maxTextSize,minTextSize);
                wvMonth.setViewAdapter(monthAdapter);
                // For example, with 12月 chosen in an earlier year (index 11), moving to the
                // current year with months up to 7 gives seven entries. The wheel then moves to
                // index 6 and monthWheDay becomes "7月".
                if (wvMonth.getCurrentItem() > listMonth.size() - 1) {
                    wvMonth.setCurrentItem(listMonth.size() - 1);
                }
                monthWheDay = listMonth.get(wvMonth.getCurrentItem());
                    //更新天
                    updateDays();
                    return;
            }
        });
        wvMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A new month choice updates monthWheDay and rebuilds the day list.
                String item = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(item)) {
                    return;
                } else {
                    monthWheDay = item;
                }
                updateDays();
            }
        });
        wvDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Only the day label changes, since no other wheel depends on the day.
                String item = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(item)) {
                    return;
                } else {
                    dayWheDay = item;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_time_cancel) {
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_time_sure) {
            // The result is the three labels joined with their suffixes, e.g. the year label
            // followed by "7月5日". Without a listener, Sure neither reports nor closes, while
            // Cancel always closes.
            if (onDayListener != null) {
                onDayListener.day(yearWheDay+monthWheDay+dayWheDay);
                dialog.dismiss();
            }
        }
    }

    public void onDayListener(OnDayListener onDayListener) {
        this.onDayListener = onDayListener;
    }

    public interface OnDayListener {
        void day(String day);
    }
}
