/*
 * Checks the mine tab against TestServer's data. One test waits for the account's grade and the
 * banner pager before reading name, verification state and banner count, then taps the wallet
 * entry. The other scrolls the banner pager to each page in turn and taps it. It keeps the intent
 * that opens HouseInsertActivity and builds that form from it. Screens.mineTab signs in as the
 * given account and returns the tab's view.
 */
package com.vallerex.network.child.mine;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.R;
import com.youth.banner.Banner;
import com.zalvizo.ui.RePutRecordActivity;
import details.ui.activity.second.HouseInsertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab shows the broker's account as the server keeps it, the server's banners for
 * that page, and its menu leads on (here: the wallet).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static String shown(View page, int id) {
        // The cast assumes the id belongs to a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabShowsTheAccountAndItsBanners() {
        View page = Screens.mineTab("13800000001");
        Banner banner = page.findViewById(R.id.banner);
        // No assertion runs until both the grade text and the banner pager's adapter are present.
        TestServer.await(() -> "管理员".equals(shown(page, R.id.my_user_grade_tv))
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);

        assertEquals("王建国", shown(page, R.id.my_user_name_tv));
        assertEquals("已实名认证", shown(page, R.id.my_autonym_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvWoDeShangHao).getVisibility());
        // Only the banners whose adType is AGENTMYPAGE belong to this page, and the pager must
        // hold one page for each.
        long banners = TestServer.get().data("banners").stream()
                .filter(ad -> "AGENTMYPAGE".equals(ad.get("adType").getAsString())).count();
        assertEquals(banners, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        Screens.tap(page.findViewById(R.id.tvQianBao));
        assertEquals(RePutRecordActivity.class.getName(), Screens.startedNext().getComponent().getClassName());
    }

    /** The mine tab's "发布房源" banner (jrfw://jrfw/houseInsert/icon) opens the publishing form. */
    @Test
    public void thePublishBannerOpensThePublishingForm() {
        View page = Screens.mineTab("13800000001");
        ViewPager pages = (ViewPager) ((Banner) page.findViewById(R.id.banner)).getChildAt(0);
        // Waits until the banner pager holds exactly two pages.
        TestServer.await(() -> pages.getAdapter() != null && pages.getChildCount() == 2);
        Intent publish = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Each page is scrolled into place before it is tapped. The intent each tap starts is
            // then read, and the last one for HouseInsertActivity is kept.
            pages.scrollTo(pages.getChildAt(i).getLeft(), 0); // swiped to this banner
            Screens.tap(pages.getChildAt(i));
            Intent next = Screens.startedNext();
            if (HouseInsertActivity.class.getName().equals(next.getComponent().getClassName())) {
                publish = next;
            }
        }
        HouseInsertActivity form = Robolectric.buildActivity(HouseInsertActivity.class, publish).setup().get();
        // The publishing form opens with three tabs.
        assertEquals(3, ((TabLayout) form.findViewById(com.model_housing_details.R.id.publish_property_smart_ly)).getTabCount());
    }
}
