/*
 * View callbacks for attendance: a located address with coordinates, clock-off records loaded as a
 * list or an error message, and the success or failure of inserting a time sheet.
 */
package com.zenbemex.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.ClockOffBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface AttendanceManagementView extends IBaseMvpView {

    void onLocation(String addAddress, double lat, double lng);

    void AttendanceManagementSuc(List<ClockOffBean> calendarData);

    void AttendanceManagementError(String errMsn);

    void timeSheetInsertError();

    void timeSheetInsertSuc();


}
