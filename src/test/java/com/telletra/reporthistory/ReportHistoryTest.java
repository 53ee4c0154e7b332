/*
 * Opens the report history from the mine tab and checks its three pager pages by reading each page
 * fragment's allList field through reflection rather than its views. The first page is narrowed by
 * a status chosen from a list under its search label, widened again by choosing the first status,
 * and then searched by name through the keyboard's search action. The second and third pages list
 * bookings and are checked once loaded. Every check waits on TestServer until the row count
 * settles, since the lists fill only after their requests return.
 */
package com.telletra.reporthistory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import lmy.com.utilslib.bean.child.RecordListBean;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static org.junit.Assert.fail;

/**
 * The report history that the mine tab's "报备记录" opens (/report/REPORT_HOUSE_ACTIVITY):
 * the broker's reports to new buildings with their status filter and name search, and the viewing
 * bookings of second-hand and rented houses.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportHistoryTest {


    /** The rows the tab's list holds (its fragment's allList). */
    @SuppressWarnings("unchecked")
    private static List<RecordListBean> rows(Fragment tab) {
        try {
            // The field is looked up on the fragment's runtime class, so a renamed field or a tab
            // of another class fails here.
            Field rows = tab.getClass().getDeclaredField("allList");
            rows.setAccessible(true);
            return (List<RecordListBean>) rows.get(tab);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an AssertionError that carries the cause, so the test
            // fails with the reason.
            throw new AssertionError(e);
        }
    }

    private static List<String> names(Fragment tab) {
        return rows(tab).stream().map(RecordListBean::getUserName).collect(Collectors.toList());
    }

    @Test
    public void theMineTabOpensTheHistoryWhoseListsFilterAndSearch() {
        View mine = Screens.mineTab("13800000001");
        tap(mine.findViewById(com.vallerex.network.child.R.id.tvBaoBeiJiLu));
        ReportHouseActivity history = Screens.next();

        ViewPager pager = history.findViewById(R.id.report_house_view_pager);
        Fragment newHouses = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        TestServer.await(() -> rows(newHouses).size() == 5);
        assertEquals("刘佳怡", names(newHouses).get(1));
        assertEquals("带看", rows(newHouses).get(1).getStatus());
        assertEquals("虹桥璟园", rows(newHouses).get(1).getContent());

        View page = newHouses.getView();
        tap(page.findViewById(R.id.report_record_search_tv));
        RecyclerView statuses = page.findViewById(R.id.recycle_view);
        // The status list fills only after the label is tapped, so row 2 is waited for before it
        // is tapped.
        TestServer.await(() -> statuses.findViewHolderForAdapterPosition(2) != null);
        tap(statuses.findViewHolderForAdapterPosition(2).itemView);
        // Status row 2, 带看, leaves one report, and the label then shows the chosen status.
        TestServer.await(() -> rows(newHouses).size() == 1);
        assertEquals(List.of("刘佳怡"), names(newHouses));
        assertEquals("带看", ((TextView) page.findViewById(R.id.report_record_search_tv)).getText().toString());

        tap(page.findViewById(R.id.report_record_search_tv));
        // Row 0 lifts the filter, bringing back all five reports.
        tap(statuses.findViewHolderForAdapterPosition(0).itemView);
        TestServer.await(() -> rows(newHouses).size() == 5);
        EditText search = page.findViewById(R.id.report_record_search_content_edt);
        search.setText("陈");
        // IME_ACTION_SEARCH takes the keyboard's search path; 陈 matches three rows, one name
        // twice.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> rows(newHouses).size() == 3);
        assertEquals(List.of("陈思远", "陈思远", "陈国平"), names(newHouses));

        Fragment secondHand = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        TestServer.await(() -> rows(secondHand).size() == 2);
        assertEquals(List.of("陈国平", "陈思远"), names(secondHand));
        // setCurrentItem brings up the third page, whose view and single row are both awaited.
        pager.setCurrentItem(2);
        Fragment rented = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        TestServer.await(() -> rented.getView() != null && rows(rented).size() == 1);
        assertEquals("联洋 一室户 整租", rows(rented).get(0).getContent());
        // fail is used so that the message names the booking id actually shown.
        if (rows(rented).get(0).getId() != 4) {
            fail("the rented list shows booking " + rows(rented).get(0).getId());
        }
    }
}
