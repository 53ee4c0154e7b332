package com.valdalia.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdalia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.app.InitApplication;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.HomeScreens.texts;

/**
 * The home sub-list of new houses (nothing in the app hosts it: here a plain screen does)
 * shows the city's today's picks and its buildings as the server keeps them, once asked for its data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSubListsTest {

    @Test
    public void theNewHouseSubListShowsTheCitysTodaysPicks() {
        TestServer.reset();
        InitApplication.cityId = 1;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeNewHouseFragment picks = HomeNewHouseFragment.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picks).commitNow();
        picks.setNewHomeData();
        RecyclerView today = picks.getView().findViewById(R.id.home_page_today_recycle_view);
        TestServer.await(() -> today.getAdapter().getItemCount() > 0 && today.getChildCount() > 0);

        List<String> names = texts(today);
        // the Shanghai buildings picked for today: 滨江壹号院 and 临港海湾城, not 虹桥璟园
        assertEquals(2, today.getAdapter().getItemCount());
        assertTrue(names.toString(), names.contains("滨江壹号院") && names.contains("临港海湾城"));
        RecyclerView tags = Screens.row(today, R.id.today_ce_name, "滨江壹号院").findViewById(R.id.home_tag_recycle);
        assertEquals(Arrays.asList("地铁沿线", "品牌开发商", "精装交付"), texts(tags)); // side by side, within the row
        assertTrue(tags.getChildAt(2).getRight() <= tags.getWidth());
        RecyclerView recommended = picks.getView().findViewById(R.id.home_page_recommend_recycle_view);
        assertEquals(3, recommended.getAdapter().getItemCount());
        View types = Screens.row(recommended, R.id.today_ce_name, "虹桥璟园").findViewById(R.id.today_shop_name);
        assertEquals(Arrays.asList("住宅", "商铺"), texts(types));
    }
}
