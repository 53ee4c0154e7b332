package history;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telletra.housemodel.R;

import com.google.gson.JsonObject;

import details.ui.HousingDetailsActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.XinFangBean;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The browsing history, opened from the mine tab: the buildings and rent listings the broker
 * looked at, last seen first, a row opening its building or listing, whose details record the visit
 * (listed first when the history is opened again); the listings picked elsewhere (posted as the
 * app's pickers post them) handed back to the screen that asks for them, none refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryHouseListTest {

    /** A screen that asks for picked listings, as the news page does. */
    public static class Caller {
        final List<XinFangBean.ContentBean> handed = new ArrayList<>();

        @Subscribe
        public void picked(ArrayList<XinFangBean.ContentBean> listings) {
            handed.addAll(listings);
        }
    }

    @Test
    public void theFootprintsShowWhatWasSeenAndHandThePickedListingsBack() {
        View mine = Screens.mineTab("13800000001");
        Screens.tap(mine.findViewById(R.id.tvZuJi));
        HistoryHouseListActivity history = Screens.next();
        RecyclerView buildings = history.houseListFragment1.getView().findViewById(R.id.mRecyclerview);
        TestServer.await(() -> Screens.column(buildings, R.id.tvName).size() == 2);
        assertEquals(Arrays.asList("临港海湾城", "虹桥璟园"), Screens.column(buildings, R.id.tvName));
        // a row opens its building, whose details record the visit
        Screens.tap(Screens.rowOf(Screens.shown(buildings, "虹桥璟园")));
        HousingDetailsActivity2 building = Screens.next();
        assertEquals(2, building.getIntent().getIntExtra("id", 0));
        TestServer.await(() -> seenFirst(1, 2));
        building.onBackPressed();

        Screens.tap(history.findViewById(R.id.llTab3));
        RecyclerView rent = history.houseListFragment3.getView().findViewById(R.id.mRecyclerview);
        TestServer.await(() -> Screens.column(rent, R.id.tvName).size() == 2);
        assertEquals(Arrays.asList("联洋 一室户 整租", "陆家嘴 两室一厅 拎包入住"), Screens.column(rent, R.id.tvName));
        assertEquals(Arrays.asList("元/月", "元/月"), Screens.column(rent, R.id.tvDanWei));
        ViewPager pager = history.findViewById(R.id.collect_smart_view_pager);
        // the page slides in, one drawn frame after another
        TestServer.await(() -> {
            pager.computeScroll();
            return pager.getScrollX() == 2 * pager.getWidth();
        });
        Screens.tap(Screens.rowOf(Screens.shown(rent, "陆家嘴 两室一厅 拎包入住")));
        Activity details = Screens.next();
        TestServer.await(() -> seenFirst(3, 2));
        details.onBackPressed();

        Screens.tap(history.findViewById(R.id.tvRightTitle));
        assertEquals("还未选择房源", ShadowToast.getTextOfLatestToast());
        Caller caller = new Caller();
        EventBus.getDefault().register(caller);
        try {
            EventBus.getDefault().post(history.houseListFragment3.allList.get(0));
            Screens.tap(history.findViewById(R.id.tvRightTitle));
        } finally {
            EventBus.getDefault().unregister(caller);
        }
        assertEquals(1, caller.handed.size());
        assertEquals("联洋 一室户 整租", caller.handed.get(0).getName());
        assertTrue(history.isFinishing());

        // seen again, they lead their lists
        Screens.tap(mine.findViewById(R.id.tvZuJi));
        HistoryHouseListActivity again = Screens.next();
        RecyclerView seenBuildings = again.houseListFragment1.getView().findViewById(R.id.mRecyclerview);
        TestServer.await(() -> Arrays.asList("虹桥璟园", "临港海湾城").equals(Screens.column(seenBuildings, R.id.tvName)));
        Screens.tap(again.findViewById(R.id.llTab3));
        RecyclerView rentSeen = again.houseListFragment3.getView().findViewById(R.id.mRecyclerview);
        TestServer.await(() -> Arrays.asList("陆家嘴 两室一厅 拎包入住", "联洋 一室户 整租")
                .equals(Screens.column(rentSeen, R.id.tvName)));
    }

    /** Whether the newest browsing record of 13800000001 (account 1) is target of the type. */
    private static boolean seenFirst(int type, int target) {
        JsonObject newest = null;
        for (JsonObject record : TestServer.get().store().list("browsingHistory")) {
            if (record.get("accountId").getAsInt() == 1 && (newest == null
                    || record.get("createTime").getAsLong() > newest.get("createTime").getAsLong())) {
                newest = record;
            }
        }
        return newest.get("type").getAsInt() == type && newest.get("targetId").getAsInt() == target;
    }
}
