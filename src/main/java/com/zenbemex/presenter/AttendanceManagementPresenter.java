package com.zenbemex.presenter;

import com.zenbemex.view.AttendanceManagementView;
import com.zenreza.baidu.LocationPresenter;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

/**
 * Missing from the first commit; written from its callers (AttendanceManagementActivity,
 * AttendanceRecordActivity).
 * Locates the device once (Baidu location through com.zenreza.baidu.LocationPresenter) for the
 * sign-in address. Reading a day's records and saving a sign-in / sign-out would be server calls,
 * but the app names no server method for attendance (none in ApiService, none called anywhere in
 * the tree), so both report failure to the view.
 */
public class AttendanceManagementPresenter<T> extends BasePresenter<AttendanceManagementView> {

    private static final String NO_SERVICE = "考勤服务不可用";

    private final AttendanceManagementView mView;
    private LocationPresenter locationPresenter;

    public AttendanceManagementPresenter(AttendanceManagementView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {
        locationPresenter = new LocationPresenter(mView.onContext());
        locationPresenter.setOnLocationListener(new LocationPresenter.OnLocationListener() {
            @Override
            public void onLocationCity(String city, String address, double lat, double lng) {
                mView.onLocation(address, lat, lng);
            }

            @Override
            public void onLocationErr() {
                mView.onLoadError();
            }
        });
        locationPresenter.startLocation();
    }

    /**
     * The records of one day.
     *
     * @param date the day, as DateUtils.timeToDate writes it
     */
    public void getHistory(String date) {
        mView.AttendanceManagementError(NO_SERVICE);
    }

    /**
     * Saves a sign-in (signType 1) or sign-out (signType 2) at the address with the remark.
     */
    public void signIn(String address, String remark, int signType) {
        mView.timeSheetInsertError();
    }

    /**
     * Stops locating with the screen.
     */
    @Override
    public void detach() {
        if (locationPresenter != null) {
            locationPresenter.onDestroy();
            locationPresenter = null;
        }
        super.detach();
    }
}
