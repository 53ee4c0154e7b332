/*
 * Attendance screen that shows a map centred on the user's location, a calendar, and a list of
 * clock records for the chosen day. The presenter does the work and answers through the view
 * callbacks: initData asks for the location, and onLocation stores the address and marks the map.
 * Picking a calendar date stores currentDate and requests that day's history, which
 * AttendanceManagementSuc puts into the adapter. The sign-in and sign-out buttons open a remark
 * dialog whose callback sends the stored address to the presenter. A successful insert reloads the
 * history of the selected date.
 */
package com.zenbemex.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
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
import lmy.com.utilslib.bean.DateEntity;
import lmy.com.utilslib.bean.kotlin.home.ClockOffBean;
import lmy.com.utilslib.dialog.CalendarRemarkDialog;
import lmy.com.utilslib.utils.DataUtils;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.view.CalendarDataView;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * ARouter opens this screen by the path string, so callers need no reference to the class.
 */
@Route(path = "/map/attendance")
public class AttendanceManagementActivity extends BaseMvpTitleActivity<AttendanceManagementView, AttendanceManagementPresenter<AttendanceManagementView>> implements AttendanceManagementView {

    /**
     * Bound by ButterKnife, then assigned again in initCalendar by findViewById with the same id.
     */
    @BindView(R2.id.calendarDataView)
    CalendarDataView calendarDataView;//日历
    @BindView(R2.id.attendance_map_view)
    MapView mMapView;
    @BindView(R2.id.attendance_today)
    TextView todayTv;
    @BindView(R2.id.attendance_ry)
    RecyclerView recyclerView;

    /**
     * Taken from mMapView in initMap; onLocation draws on it, so initMap has to run before a
     * location is delivered.
     */
    BaiduMap mBaiduMap;//百度地图对象
    UiSettings settings;

    AttendanceManagementAdapter adapter;
    CalendarRemarkDialog calendarRemarkDialog;//签到/签退 备注
    private ImmersionBar immersionBar;

    /**
     * Written only by onLocation and null until the first location arrives; both the remark dialog
     * and signIn read it.
     */
    String currentAddress;//地图对应的地址
    /**
     * Set by each calendar selection; timeSheetInsertSuc uses it to reload the list after a sign
     * record is added.
     */
    String currentDate;//日期

    @Override
    protected AttendanceManagementPresenter<AttendanceManagementView> createPresent() {
        return new AttendanceManagementPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.map_attendance_management_activity;
    }

    /**
     * The right-hand text opens the history screen and back closes this one, but both listeners
     * are attached only when a support action bar exists. The title and the immersion bar are set
     * in every case.
     */
    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("历史记录");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startNextActivity(AttendanceRecordActivity.class);
                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("考勤管理");
        ImmersionBar.setTitleBar(this, toolbar);

        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        initMap();//初始化地图
        initCalendar();//初始化日历
    }

    /**
     * The select listener is registered before getData loads today's data, so a selection fired
     * during that load is still handled.
     */
    private void initCalendar() {
        calendarDataView = findViewById(R.id.calendarDataView);
        calendarDataView.setOnSelectListener(new CalendarDataView.OnSelectListener() {
            @Override
            public void onSelected(DateEntity date) {
                currentDate = date.date;
                Log.e("日历数据", "公历日期：" + date.date
                        + "\n阴历日期：" + date.luna
                        + "\n周几：" + date.weekName
                        + "\n今日：" + date.isToday
                        + "\n时间戳：" + date.million
                        + "\n");
                // The label reads "今天" for today; any other date is shown in the form produced by
                // DataUtils.getChineseNYR.
                if (date.isToday) {
                    todayTv.setText("今天");
                } else {
                    todayTv.setText(DataUtils.getChineseNYR(date.date));
                }

                //获取对应的考勤数据
                mPresent.getHistory(date.date);

            }
        });
        // Today comes from DateUtils.timeToDate on the current clock, the same conversion the
        // history screen uses.
        calendarDataView.getData(DateUtils.timeToDate(System.currentTimeMillis()));
    }

    /**
     * 初始化地图
     */
    private void initMap() {

        mBaiduMap = mMapView.getMap();
        settings = mBaiduMap.getUiSettings();

        // The zoom is clamped to levels 12 through 18 and starts at 16. onLocation changes only
        // the centre, so level 16 is kept.
        mMapView.showScaleControl(false);//不显示比例尺
        mMapView.showZoomControls(false);//不显示缩放按钮
        //设置地图缩放级别
        mMapView.getMap().setMaxAndMinZoomLevel(18f, 12f);
        //设置地图比例
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16.0f).build()));
    }

    /**
     * Location is requested here and answered in onLocation. The adapter that
     * AttendanceManagementSuc fills is created in the same call.
     */
    @Override
    protected void initData() {
        //开始定位
        mPresent.requestData();

        initAdapter();
    }

    private void initAdapter() {
        // Starts with no data; each setNewData call replaces the whole list.
        adapter = new AttendanceManagementAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    /**
     * Observables bound with this transformer complete when the activity reaches DESTROY, so
     * presenter replies stop then.
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Recentres the map on the point and adds a marker there. Markers from earlier calls are not
     * removed, so each call adds one more overlay.
     */
    @Override
    public void onLocation(String address, double latitude, double longitude) {
        this.currentAddress = address;
        LatLng latLng = new LatLng(latitude, longitude);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_center_icon)));
    }

    @Override
    public void AttendanceManagementSuc(List<ClockOffBean> list) {
        adapter.setNewData(list);
    }

    /**
     * Errors are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void AttendanceManagementError(String error) {

    }

    /**
     * ButterKnife looks views up in the window's decor view, so it is called after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume, pause and destroy forwarded to it; pause and
        // destroy reach the map before the superclass runs.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The button id picks the dialog label and sign type: 1 for sign-in, 2 for sign-out. For
     * example, tapping the off-duty button builds the dialog with "签退" and type 2, and that type
     * comes back to the listener as signType.
     */
    @OnClick({R2.id.attendance_sign_in, R2.id.attendance_off_duty})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.attendance_sign_in) {
            calendarRemarkDialog = new CalendarRemarkDialog(mContext, "签到", currentAddress, 1);
        } else if (view.getId() == R.id.attendance_off_duty) {
            calendarRemarkDialog = new CalendarRemarkDialog(mContext, "签退", currentAddress, 2);
        }

        calendarRemarkDialog.OnRemarkListener(new CalendarRemarkDialog.OnRemarkListener() {
            @Override
            public void remark(String remarkContext, int signType) {
                // currentAddress is read when the remark is confirmed, not when the dialog was
                // built, so a location that arrives in between is the one that is sent.
                mPresent.signIn(currentAddress, remarkContext, signType);
            }
        });
    }

    /**
     * Reloads the selected date, so a new record shows up when that date is the day it was added.
     */
    @Override
    public void timeSheetInsertSuc() {//插入签到记录成功
        //刷新数据
        mPresent.getHistory(currentDate);
    }

    @Override
    public void timeSheetInsertError() {

    }

    @Override
    public void onLoadError() {

    }

}
