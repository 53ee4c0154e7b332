/*
 * Tests the online store and the favourite buildings against TestServer. Each test resets the
 * server and signs in as account 1 first. inStore reads the server's storeBuildings rows for one
 * account, so a test can check what the server holds rather than only what the screen shows.
 * swipeLeft replays a touch gesture and waits until the row has scrolled by the delete button's
 * width. The store is opened by its ARouter route, and the building list by its intent.
 * HousesFragment is hosted in a plain FragmentActivity after the shop flag is set.
 */
package com.vallerex.network.child.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.BuildingListActivity;
import com.vallerex.network.child.mine.activity.StoreActivty;
import com.vallerex.network.child.mine.fragment.HousesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.utils.SPUtils;
import testsupport.HomeScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online store, opened by its route (ArcDialog, which builds it, is shown by nothing):
 * its buildings, removing one and sharing the store; the favourite buildings: picking one in
 * the building list (opened by its intent: nothing in the tree starts it) and joining one to the
 * store from the favourites fragment (no host in the tree: here in a plain one), once.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineStoreTest {

    /** The buildings in the account's store that the stand-in holds. */
    private static List<String> inStore(String accountId) {
        List<String> buildings = new ArrayList<>();
        // The rows are read under the store's monitor, so a writer locking the same object cannot
        // change them during the loop.
        synchronized (TestServer.get().store()) {
            TestServer.get().data("storeBuildings").forEach(shop -> {
                // Ids are compared as strings, so this matches whether the JSON holds the account
                // id as a number or as text.
                if (accountId.equals(shop.get("accountId").getAsString())) {
                    buildings.add(shop.get("buildingGroupId").getAsString());
                }
            });
        }
        return buildings;
    }

    /** A finger drawn from the row's right edge to its left, which reveals the row's delete button. */
    private static void swipeLeft(View row) {
        long now = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // With a row 400 pixels wide, the finger goes 390, 280, 160 and then 10.
        float[] xs = {row.getWidth() - 10, row.getWidth() * 0.7f, row.getWidth() * 0.4f, 10};
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            // The moves are 20 ms apart, and the lift comes at 100 ms, at the last x.
            row.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, xs[3], y, 0));
        // The row is fully open when its scroll offset equals the delete button's width.
        TestServer.await(() -> row.getScrollX() == row.findViewById(R.id.btnDelete).getWidth());
    }

    @Test
    public void theStoreShowsItsBuildingsAndRemovesOne() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ARouter.getInstance().build("/child/new/store").navigation();
        // openNext picks up the StoreActivty that the route navigation started.
        StoreActivty store = Screens.openNext(StoreActivty.class);
        RecyclerView list = store.findViewById(R.id.child_recycler_view);
        // Two buildings plus the extra item the adapter adds.
        TestServer.await(() -> list.getAdapter().getItemCount() > 2);
        assertEquals(Arrays.asList("虹桥璟园", "滨江壹号院"), Screens.column(list, R.id.today_ce_fra_collect_name));

        View row = Screens.row(list, R.id.today_ce_fra_collect_name, "虹桥璟园");
        swipeLeft(row);
        Screens.tap(row.findViewById(R.id.btnDelete));
        // The server is checked first, then the list. Building "1" is the one left.
        TestServer.await(() -> inStore("1").size() == 1);
        TestServer.await(() -> Screens.column(list, R.id.today_ce_fra_collect_name).equals(Arrays.asList("滨江壹号院")));
        assertEquals(Arrays.asList("1"), inStore("1"));

        Screens.tap(Screens.shown(store.getWindow().getDecorView(), "分享网店"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The share dialog is recognised by its share_watch view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(lmy.com.utilslib.R.id.share_watch));
    }

    @Test
    public void theBuildingListHandsBackThePickedFavourite() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        BuildingListActivity screen = Robolectric.buildActivity(BuildingListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuildingListActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.child_recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        Screens.tap(screen.findViewById(lmy.com.utilslib.R.id.base_right_tv));
        // Confirming before picking a building only shows a toast.
        assertEquals("请选择楼盘", ShadowToast.getTextOfLatestToast());

        View row = Screens.row(list, R.id.today_ce_fra_collect_name, "虹桥璟园");
        assertTrue(row.findViewById(R.id.home_fra_collect_image).getHeight() > 0); // the picture beside the texts
        View video = row.findViewById(R.id.home_ic_fra_collect_video);
        assertTrue(video.isShown() && video.getWidth() > 0); // its video mark, on the picture
        assertEquals(Arrays.asList("近虹桥枢纽", "商业配套"), HomeScreens.texts(row.findViewById(R.id.home_tag_fra_collect_recycle)));
        // Tapping the row's filtrate view picks that building; the confirm tap below then hands
        // its id back.
        Screens.tap(row.findViewById(R.id.home_fra_collect_filtrate));
        Screens.tap(screen.findViewById(lmy.com.utilslib.R.id.base_right_tv));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // "2" is the id of the building picked above, passed back as targetId.
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("targetId"));
    }

    @Test
    public void aFavouriteJoinsTheStoreOnce() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // as the sign-in keeps it for an account with a store
        SPUtils.putBoolean("haveShop", true);
        HousesFragment fragment = new HousesFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view exist before the next line reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.child_recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() > 2);

        View store = Screens.row(list, R.id.today_ce_fra_collect_name, "西溪云庐").findViewById(R.id.home_tag_fra_collect_store);
        Screens.tap(store);
        // Building 4 is added on the server before the success toast appears.
        TestServer.await(() -> inStore("1").contains("4"));
        TestServer.await(() -> "成功加入网店".equals(ShadowToast.getTextOfLatestToast()));

        Screens.tap(store);
        // A second tap is refused with a toast, and the store still holds three buildings: the two
        // seeded ones plus building 4.
        TestServer.await(() -> "该楼盘已在网店中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, inStore("1").size());
    }
}
