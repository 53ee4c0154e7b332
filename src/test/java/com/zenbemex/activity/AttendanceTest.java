/*
 * Sets the location property first, then resets the test server and logs in, and builds the
 * targets screen directly with Robolectric. From there it walks in order to attendance, the
 * sign-in dialog and the history screen. The property holds comma-separated fields: latitude and
 * longitude, then city, district, street and number. The map checks read the first two fields and
 * the address check reads the city. The After method clears the property so later tests do not
 * inherit this place.
 */
package com.zenbemex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.vallerex.network.child.mine.activity.TargetActivity;
import com.zenbemex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The targets screen's attendance opens the attendance screen on today, its map on the
 * reported place with a marker; a sign-in asks for a remark at that place (no server method for
 * attendance exists, so nothing is stored and the day lists no records), and 历史记录 opens the
 * records of today.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theTargetsOpenAttendanceOnTodayAtTheReportedPlace() {
        // Set before the login and before any screen is built, so it is already in place whenever
        // the attendance screen asks for a location.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区,南京东路,100号");
        TestServer.reset();
        TestServer.loginAs("13800000001");
        TargetActivity targets = Robolectric.buildActivity(TargetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TargetActivity.class)).setup().get();
        Screens.tap(targets.findViewById(com.vallerex.network.child.R.id.ff_attendance_management));
        AttendanceManagementActivity attendance = Screens.start(Screens.startedNext());
        // Runs the main looper's queued tasks, so anything the attendance screen posted while
        // starting has run before its title, date and map are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.shows(attendance.getWindow().getDecorView(), "考勤管理"));
        assertEquals("今天", Screens.text(attendance, R.id.attendance_today));
        BaiduMap map = attendance.mMapView.getMap();
        assertEquals(31.2304, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.4737, ((Marker) map.getOverlays().get(0)).getPosition().longitude, 1e-9);

        Screens.tap(attendance.findViewById(R.id.attendance_sign_in));
        // The sign-in tap shows a dialog rather than starting an activity, so it is fetched as the
        // most recently shown dialog.
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertEquals("签到", ((TextView) signIn.findViewById(R.id.calendar_remark_title)).getText().toString());
        // Only the start is compared: the label followed by the city field of the property, 上海市.
        assertTrue(((TextView) signIn.findViewById(R.id.calendar_remark_address)).getText().toString()
                .startsWith("地址：上海市"));
        ((EditText) signIn.findViewById(R.id.calendar_remark_edt)).setText("拜访客户");
        Screens.tap(signIn.findViewById(R.id.calendar_remark_ensure));
        assertFalse(signIn.isShowing());
        // After confirming, the dialog is closed and the record list for the day still has zero
        // items.
        assertEquals(0, ((RecyclerView) attendance.findViewById(R.id.attendance_ry)).getAdapter().getItemCount());

        Screens.tap(attendance.findViewById(lmy.com.utilslib.R.id.base_right_tv));
        AttendanceRecordActivity history = Screens.next();
        // The history screen must open on the same day the attendance screen displays, compared as
        // shown text.
        assertEquals(Screens.text(attendance, R.id.now_calendar_day), Screens.text(history, R.id.attendance_record_today));
    }
}
