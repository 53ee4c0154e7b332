/*
 * Taps the home tab's 热门活动 entry, checks that the intent carries typeId 1, starts the activity
 * list from that intent and checks its rows against the server's activities. The rows are read as
 * texts, and the first row's picture is awaited until it is no longer the 24 px placeholder.
 * Tapping that row must start AppWebView with the activity's page URL.
 */
package com.valdalia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdalia.R;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lmy.com.utilslib.bean.rmd.RmdActivityItemBean;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.web.ui.AppWebView;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.HomeScreens.homeTab;
import static testsupport.Screens.start;
import static testsupport.HomeScreens.openHomeTab;
import static testsupport.Screens.startedNext;
import static testsupport.HomeScreens.texts;

/**
 * The home tab's 热门活动 menu entry opens the running activities of the city of its type,
 * newest first, as the server keeps them; a row opens the activity's page in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class HotActivityTest {

    @After
    public void forgetTheLocation() {
        // Clears the location property so that it does not carry into later tests.
        System.clearProperty("stub.location");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theMenuEntryListsTheCitysRunningActivitiesOfItsType() throws Exception {
        MainActivity main = openHomeTab();
        RecyclerView menu = homeTab(main).findViewById(R.id.home_page_menu_recycle_view);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("热门活动")) {
                Screens.tap(menu.getChildAt(i));
            }
        }
        Intent opened = startedNext();
        // The default of 0 makes a missing extra fail this check.
        assertEquals(1, opened.getIntExtra("typeId", 0));
        HotActivity hot = start(opened);
        RecyclerView list = hot.findViewById(R.id.home_recycle_view);
        BaseQuickAdapter<RmdActivityItemBean, ?> activities = (BaseQuickAdapter<RmdActivityItemBean, ?>) list.getAdapter();
        // Waits for both data and more than one laid-out row, since rows 0 and 1 are both read.
        TestServer.await(() -> !activities.getData().isEmpty() && list.getChildCount() > 1);

        // of type 1 in Shanghai: 样板间开放 (newest) and 看房送礼; 已结束的认筹 has ended
        assertEquals(2, activities.getData().size());
        List<String> row = texts(list.getChildAt(0));
        assertEquals(List.of("虹桥璟园", "[样板间开放]", "看房", "样板间开放日预约看房"), row.subList(0, 4));
        // Only the prefix is compared; the remaining time that follows it is not checked.
        assertTrue(row.get(4), row.get(4).startsWith("已有8人参与   剩余时间："));
        assertEquals("[看房送礼]", texts(list.getChildAt(1)).get(1));
        TestServer.await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.rmd_activity_image)).getDrawable()
                .getIntrinsicWidth() != 24); // its served picture, not the 24 px placeholder

        Screens.tap(list.getChildAt(0));
        Intent page = startedNext();
        assertEquals(AppWebView.class.getName(), page.getComponent().getClassName());
        // The URL is the POPULAR_ACTIVITYS base with 5 appended by string concatenation.
        assertEquals(AppUrl.POPULAR_ACTIVITYS + 5, page.getStringExtra("pagerUrl"));
    }
}
