/*
 * History screen that lists the clock records of one date, starting with today. It uses the same
 * presenter and view interface as the attendance screen, but relies only on the history request.
 * The location and sign-record callbacks are left empty. Tapping the date header builds a date
 * dialog; its listener shows the picked date, clears the list and asks the presenter for that day.
 * The reply lands in AttendanceManagementSuc.
 */
package com.zenbemex.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.zenbemex.R;
import com.zenbemex.R2;
import com.zenbemex.adapter.AttendanceManagementAdapter;
import com.zenbemex.presenter.AttendanceManagementPresenter;
import com.zenbemex.view.AttendanceManagementView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.ClockOffBean;
import lmy.com.utilslib.dialog.DataDilog;
import lmy.com.utilslib.utils.DataUtils;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Implements the full AttendanceManagementView, though only the history result does anything here.
 */
public class AttendanceRecordActivity extends BaseMvpTitleActivity<AttendanceManagementView, AttendanceManagementPresenter<AttendanceManagementView>> implements AttendanceManagementView {

    @BindView(R2.id.attendance_record_today)
    TextView recordToday;
    @BindView(R2.id.attendance_record_ry)
    RecyclerView recyclerView;

    AttendanceManagementAdapter adapter;
    /**
     * Today's date string, used only to set the header text in init.
     */
    String standardTime;

    @Override
    public void AttendanceManagementSuc(List<ClockOffBean> list) {
        // Replaces the whole list with the records of the requested date.
        adapter.setNewData(list);
    }

    @Override
    public void AttendanceManagementError(String error) {

    }

    @Override
    protected AttendanceManagementPresenter<AttendanceManagementView> createPresent() {
        return new AttendanceManagementPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.map_attendance_record;
    }

    /**
     * Only the back button is wired here; there is no right-hand text as on the attendance screen.
     */
    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("历史记录");
        ImmersionBar.setTitleBar(this, toolbar);

        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // standardTime goes through the same two conversions as the attendance screen, so the
        // header matches that screen's date text.
        standardTime = DateUtils.timeToDate(System.currentTimeMillis());
        recordToday.setText(DataUtils.getChineseNYR(standardTime));
    }

    @Override
    protected void initData() {
        // The adapter exists before the first request. That request works out today's date again
        // instead of reusing standardTime.
        initAdapter();
        mPresent.getHistory(DateUtils.timeToDate(System.currentTimeMillis()));
    }

    private void initAdapter() {
        adapter = new AttendanceManagementAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Used by initTitleBar, which sets and initialises it.
     */
    private ImmersionBar immersionBar;


    /**
     * A new dialog replaces this field on every header tap.
     */
    DataDilog dataDilog;

    /**
     * This screen never requests a location, so there is nothing to handle.
     */
    @Override
    public void onLocation(String address, double latitude, double longitude) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate because views are looked up in the window.
        ButterKnife.bind(this);
    }

    /**
     * The dialog is built with false as its second argument. Its listener also receives an hour
     * and a minute, which are not used here.
     */
    @OnClick(R2.id.attendance_record_today)
    public void changeDate() {
        dataDilog = new DataDilog(mContext, false);
        dataDilog.setBirthdayListener(new DataDilog.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day, String hour, String minute) {
                // The header shows year, month and day joined as the dialog passes them. The query
                // instead uses the string built by DataUtils.getEnglishNYR.
                recordToday.setText(year + month + day);
                // The list is emptied first, so the previous date's records are not shown while
                // the new ones load.
                adapter.setNewData(null);
                //根据日期切换对应的数据
                mPresent.getHistory(DataUtils.getEnglishNYR(year, month, day));
            }
        });
    }

    /**
     * This screen never adds a sign record, so neither insert callback has work to do.
     */
    @Override
    public void timeSheetInsertSuc() {
        //不需要实现方法
    }

    @Override
    public void timeSheetInsertError() {

    }
}
