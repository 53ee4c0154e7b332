/*
 * Sets the city globals on InitApplication, resets the test server and logs in before opening the
 * screen by its route. The city matters because the tag list must start with the city's name and
 * the saved record's cityIds must be its id, 1. The test picks a sort option in the drop-down menu
 * and checks the tag adapter's data. It then submits twice: first with no title, to get the
 * refusal toast, and then with one. After the second submit it waits for the screen to finish and
 * looks the record up by name in the test server's searchRecords store.
 */
package com.zenbemex.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zenbemex.R;
import com.zenbemex.adapter.HouseSetAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.DropDownMenu;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The intention house-search settings, opened by their route: a filter choice shows as a tag
 * after the city, an empty title is refused, and the saved search reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentHouseSettingTest {

    @Test
    public void aChoiceShowsAsATagAndTheTitledSearchIsSaved() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        InitApplication.cityId = 1;
        InitApplication.currentCityName = "上海市";
        ARouter.getInstance().build("/map/house/setting").navigation();
        IntentHouseSettingActivity screen = Screens.start(Screens.startedNext());
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "意向找房设置"));
        RecyclerView tags = screen.findViewById(R.id.map_house_set_recycle_view);
        DropDownMenu filters = screen.findViewById(R.id.map_house_set_drop_down);

        Screens.tap(Screens.shown(filters, "排序"));
        TestServer.await(() -> Screens.shows(filters, "单价从低到高"));
        Screens.tap(Screens.rowOf(Screens.shown(filters, "单价从低到高")));
        // The chosen option is appended after the city, giving exactly two tags in this order.
        assertEquals(Arrays.asList("上海市", "单价从低到高"), ((HouseSetAdapter) tags.getAdapter()).getData());
        Screens.tap(Screens.shown(filters, "排序")); // closes the panel over the form

        Screens.tap(screen.findViewById(R.id.map_house_set_prompt_tv));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.map_house_remarks_ed)).setText(" 浦东两房 ");
        // The counter shows 4 of 30 for " 浦东两房 ", so the two surrounding spaces are not counted,
        // and the record is later found under the trimmed name.
        assertEquals("4/ 30", Screens.text(screen, R.id.map_house_num_tv));
        Screens.tap(screen.findViewById(R.id.map_house_set_no_tv));
        Screens.tap(screen.findViewById(R.id.map_house_set_prompt_tv));
        // The save completes asynchronously, so the test polls until the screen finishes instead
        // of checking right after the tap.
        TestServer.await(screen::isFinishing);
        JsonObject saved = TestServer.get().store().find("searchRecords", "name", "浦东两房");
        assertEquals("1", saved.get("report").getAsString());
        assertEquals("1", saved.get("cityIds").getAsString());
        // The record's accountId must match the account id stored after the login.
        assertEquals(String.valueOf(SPUtils.getAccountId()), saved.get("accountId").getAsString());
    }
}
