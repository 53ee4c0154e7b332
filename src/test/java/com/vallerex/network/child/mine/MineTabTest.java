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
 * J039: the mine tab shows the broker's account as the server keeps it, the server's banners for
 * that page, and its menu leads on (here: the wallet).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The child of parent that shows text. */
    private static View showing(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (shows(parent.getChildAt(i), text)) {
                return parent.getChildAt(i);
            }
        }
        fail("nothing shows " + text);
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next screen the app started (the system's permission dialogs aside). */
    private Intent startedNext() {
        Intent[] started = new Intent[1];
        TestServer.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static String shown(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabShowsTheAccountAndItsBanners() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showing((ViewGroup) main.findViewById(R.id.main_bottom_tab), "我的").performClick();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        Banner banner = page.findViewById(R.id.banner);
        TestServer.await(() -> "管理员".equals(shown(page, R.id.my_user_grade_tv))
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);

        assertEquals("王建国", shown(page, R.id.my_user_name_tv));
        assertEquals("已实名认证", shown(page, R.id.my_autonym_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvWoDeShangHao).getVisibility());
        long banners = TestServer.get().data("banners").stream()
                .filter(ad -> "AGENTMYPAGE".equals(ad.get("adType").getAsString())).count();
        assertEquals(banners, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        page.findViewById(R.id.tvQianBao).performClick();
        assertEquals(RePutRecordActivity.class.getName(), startedNext().getComponent().getClassName());
    }

    /** The mine tab's "发布房源" banner (jrfw://jrfw/houseInsert/icon) opens the publishing form. */
    @Test
    public void thePublishBannerOpensThePublishingForm() {
        View page = Screens.mineTab("13800000001");
        ViewPager pages = (ViewPager) ((Banner) page.findViewById(R.id.banner)).getChildAt(0);
        TestServer.await(() -> pages.getAdapter() != null && pages.getChildCount() == 2);
        Intent publish = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent next = startedNext();
            if (HouseInsertActivity.class.getName().equals(next.getComponent().getClassName())) {
                publish = next;
            }
        }
        HouseInsertActivity form = Robolectric.buildActivity(HouseInsertActivity.class, publish).setup().get();
        assertEquals(3, ((TabLayout) form.findViewById(com.model_housing_details.R.id.publish_property_smart_ly)).getTabCount());
    }
}
