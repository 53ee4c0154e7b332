/*
 * Drives two report-record screens under Robolectric against the test server. The first is the
 * broker's own list: the test narrows it with a tag from the navigation drawer and then opens one
 * record's detail. The second is one client's list, chosen by a "cid" extra. Each test resets the
 * server and logs in the seeded broker before building its activity, and waits through
 * TestServer.await because the lists fill from the server asynchronously. names reads usernames
 * from the adapter's data rather than from drawn rows, and drawnUntil steps the drawer's animation
 * by drawing the window.
 */
package com.vallerex.network.child.mine;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.client.activity.ReportRecordActivity;
import com.vallerex.network.child.mine.activity.ReportedRecordListActivity;
import com.vallerex.network.child.notice.activity.ReportedDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import lmy.com.utilslib.bean.child.RecordListBean;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;

/**
 * The broker's report records (opened by the team performance screen, which nothing opens,
 * so by the intent it builds) with the status-tag drawer, and one client's records (opened from
 * the client detail).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportRecordsTest {


    /**
     * The cast is unchecked because getAdapter returns a plain RecyclerView.Adapter. It holds only
     * while the screen binds a BaseQuickAdapter of RecordListBean; any other adapter makes it
     * throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        return ((BaseQuickAdapter<RecordListBean, ?>) list.getAdapter()).getData().stream()
                .map(RecordListBean::getUsername).collect(Collectors.toList());
    }

    /** Waits, the screen drawn frame by frame as the system draws it (animations advance on draw), until done. */
    private static void drawnUntil(View screen, java.util.function.BooleanSupplier done) {
        View root = screen.getRootView();
        // The bitmap matching the root view is only a draw target. The root must already be laid
        // out with nonzero width and height, because createBitmap rejects a zero size.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Each poll draws the whole window once before checking, so a drawer slide that advances
        // only on draw moves forward between polls.
        TestServer.await(() -> {
            root.draw(canvas);
            return done.getAsBoolean();
        });
    }

    @Test
    public void aStatusTagNarrowsTheRecordsAndARecordOpensItsDetail() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ReportedRecordListActivity records = Robolectric.buildActivity(ReportedRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportedRecordListActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.child_recycler_view);
        // The seeded broker has 5 records, so waiting for that count makes sure the first load
        // finished before the drawer is touched.
        TestServer.await(() -> names(list).size() == 5);

        tap(records.findViewById(R.id.report_record_search_tv));
        NavigationView drawer = records.findViewById(R.id.navigation_view);
        RecyclerView tags = drawer.getHeaderView(0).findViewById(R.id.child_header_ry);
        // The tap needs the drawer fully open and the header's tag row at position 1 already
        // bound; either alone is not enough for a tap that lands on a laid-out view.
        drawnUntil(drawer, () -> ((DrawerLayout) records.findViewById(R.id.drawer_layout)).isDrawerOpen(drawer)
                && tags.findViewHolderForAdapterPosition(1) != null);
        tap(tags.findViewHolderForAdapterPosition(1).itemView);
        // Picking the tag triggers a new load, so the count is awaited until it drops from 5 to 1
        // before the name is compared.
        TestServer.await(() -> names(list).size() == 1);
        assertEquals(List.of("刘佳怡"), names(list));

        // The narrowed list rebinds after its data changes, so the holder of row 0 is awaited
        // again before it is tapped.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = Screens.startedNext();
        assertEquals(ReportedDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the record's id as the int extra "reportId". 0 is only the default when
        // the extra is absent, so 2 shows that the narrowed record's id was passed on.
        assertEquals(2, detail.getIntExtra("reportId", 0));
    }

    @Test
    public void oneClientsRecordsAreTheReportsOfThatClient() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // The intent names no component; buildActivity supplies the activity class, and "cid" 1
        // selects the client whose records load.
        ReportRecordActivity records = Robolectric.buildActivity(ReportRecordActivity.class,
                new Intent().putExtra("cid", 1)).setup().get();
        RecyclerView list = records.findViewById(R.id.child_recycler_view);
        // Two rows that both carry the same client name show that the list holds only that
        // client's reports.
        TestServer.await(() -> names(list).size() == 2);
        assertEquals(List.of("陈思远", "陈思远"), names(list));
    }
}
