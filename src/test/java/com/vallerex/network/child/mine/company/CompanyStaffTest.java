/*
 * Tests the staff screen as an administrator (account 13800000001) reaches it through
 * MainActivity's mine tab. It covers deleting a member after a dialog, adding one through
 * AddPersonnelActivity, and refusing a bad or duplicate phone. The helpers open the screen, wait
 * for the list to reach a row count, read a cell, and drive the post and sex popups. The add
 * screen is started for a result, and the test feeds a result back so that the staff list reloads.
 */
package com.vallerex.network.child.mine.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.AddPersonnelActivity;
import com.vallerex.network.child.mine.activity.ProjectPersonnelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServer;

import static com.vallerex.network.child.mine.company.CompanyCertificationTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.openNext;
import static testsupport.Screens.tap;

/**
 * The company's staff, opened from the mine tab's 人员设置 by an administrator: the members
 * with their posts; one is deleted after confirming; a new one is added with a post, sex and phone,
 * and the list shows it on return. A phone already on the staff is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyStaffTest {

    /**
     * Each bottom-tab child showing 我的 is tapped; the loop does not stop at the first match. The
     * entry is then looked up in the view of the fragment at pager index 4.
     */
    private static ProjectPersonnelActivity openFromMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_bottom_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (shows(tabs.getChildAt(i), "我的")) {
                tap(tabs.getChildAt(i));
            }
        }
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        tap(page.findViewById(R.id.tvRenYuanSheZhi));
        return openNext(ProjectPersonnelActivity.class);
    }

    /**
     * Blocks until exactly count row views exist. This makes it both the initial load wait and the
     * wait after a delete or a reload.
     */
    private static RecyclerView listOf(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.project_personnel_rv);
        TestServer.await(() -> list.getChildCount() == count);
        return list;
    }

    private static String cell(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's application shadow records popups, and this returns only the most recent one,
     * which may be null before any has shown.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the row of a popup showing text, then confirms with the popup's confirm button. */
    private static void choose(int confirm, int rowOrButton, String text) {
        // Waiting for the text as well as isShowing ensures the popup's content has loaded, not
        // just that the window is up.
        TestServer.await(() -> latestPopup() != null && latestPopup().isShowing()
                && shows(latestPopup().getContentView(), text));
        View content = latestPopup().getContentView();
        // View.NO_ID selects list mode, where every row of btn_identity_rv showing the text is
        // tapped. Any other id is a button that is tapped directly. Either way, the confirm button
        // is tapped last.
        if (rowOrButton == View.NO_ID) {
            RecyclerView rows = content.findViewById(R.id.btn_identity_rv);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (shows(rows.getChildAt(i), text)) {
                    tap(rows.getChildAt(i));
                }
            }
        } else {
            tap(content.findViewById(rowOrButton));
        }
        tap(content.findViewById(confirm));
    }

    /**
     * Fills the form in screen order: the post through the identity popup, the name, the sex
     * through the sex popup (its woman button), then the phone.
     */
    private static void fill(AddPersonnelActivity add, String name, String phone) {
        tap(add.findViewById(R.id.add_personnel_identity_ly));
        choose(R.id.btn_identity_sure, View.NO_ID, "置业顾问");
        ((EditText) add.findViewById(R.id.add_personnel_name_tv)).setText(name);
        tap(add.findViewById(R.id.add_personnel_sex_ly));
        choose(R.id.btn_sex_sure, R.id.btn_sex_woman, "女");
        ((EditText) add.findViewById(R.id.add_personnel_phone_edt)).setText(phone);
    }

    @Test
    public void theAdministratorDeletesAndAddsStaff() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ProjectPersonnelActivity staff = openFromMineTab();
        RecyclerView list = listOf(staff, 3);
        assertEquals("案场经理", cell(list, 0, R.id.child_project_work_identity_tv));
        assertEquals("吴涛", cell(list, 2, R.id.child_project_work_name_tv));

        // Deleting goes through the confirm dialog's basis_dialog_sure. The wait for two rows then
        // covers both the request and the reload.
        tap(list.getChildAt(2).findViewById(R.id.child_project_work_delete_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.basis_dialog_sure));
        listOf(staff, 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.get().store().find("members", "userName", "吴涛"));

        tap(staff.findViewById(R.id.base_right_tv));
        // The intent started for a result is captured now so that a result can be delivered for it
        // after the add screen finishes.
        Intent adding = shadowOf(staff).getNextStartedActivityForResult().intent;
        AddPersonnelActivity add = openNext(AddPersonnelActivity.class);
        fill(add, "孙倩", "13700000014");
        assertEquals("置业顾问", ((TextView) add.findViewById(R.id.add_personnel_identity_tv)).getText().toString());
        tap(add.findViewById(R.id.agree_add_person_tv));
        TestServer.await(add::isFinishing);
        JsonObject added = TestServer.get().store().find("members", "phone", "13700000014");
        // Choosing 女 in the sex popup is stored as "2", and the new member belongs to company 1.
        assertEquals("2", added.get("sex").getAsString());
        assertEquals("1", added.get("companyId").getAsString());

        // Even a RESULT_CANCELED result with no data makes the list reload, and the new member
        // shows up as the third row.
        shadowOf(staff).receiveResult(adding, Activity.RESULT_CANCELED, null);
        RecyclerView again = listOf(staff, 3);
        assertEquals("孙倩", cell(again, 2, R.id.child_project_work_name_tv));
        assertEquals("置业顾问", cell(again, 2, R.id.child_project_work_identity_tv));
        assertEquals("女", cell(again, 2, R.id.child_project_work_sex_tv));
    }

    @Test
    public void aPhoneAlreadyOnTheStaffOrTooShortIsRefused() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        AddPersonnelActivity add = Robolectric.buildActivity(AddPersonnelActivity.class).setup().get();
        // "137000" has only six digits and is refused on the screen before any request, so the
        // toast is read at once.
        fill(add, "刘洋", "137000");
        tap(add.findViewById(R.id.agree_add_person_tv));
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_personnel_phone_edt)).setText("13700000011");
        tap(add.findViewById(R.id.agree_add_person_tv));
        // The full-length number is sent, and the refusal for an existing member comes back from
        // the server, so it is awaited.
        TestServer.await(() -> "该人员已存在".equals(ShadowToast.getTextOfLatestToast()));
        // Company 1 still has exactly three members after both refusals.
        assertEquals(3, TestServer.get().store().list("members").stream()
                .filter(member -> "1".equals(member.get("companyId").getAsString())).count());
    }
}
