/*
 * Opens the weird-houses screen through its route with option id 88 while logged in, builds it
 * from the started intent and waits for both buildings to show. It then checks that searching with
 * an empty box only raises a prompt toast, and that a typed name narrows the list to the one
 * building whose name matches.
 */
package com.ralrezo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrezo.ui.WeirdHousesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * The weird-houses list, opened by its route (nothing in the app builds it) with the "more"
 * option it lists, shows that option's buildings of every city; its search narrows them by name.
 */
@RunWith(RobolectricTestRunner.class)
public class WeirdHousesTest {

    @Test
    public void theWeirdHousesListShowsItsBuildingsAndSearchesThem() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ARouter.getInstance().build("/building/search/weird").withInt("id", 88).navigation();
        Intent opened = Screens.startedNext();
        WeirdHousesActivity screen = Robolectric.buildActivity(WeirdHousesActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.weird_recycler_view);
        TestServer.await(() -> Screens.column(list, R.id.tvName).equals(Arrays.asList("西溪云庐", "临港海湾城")));

        // The search box is still empty here, so the tap gives the prompt toast.
        Screens.tap(Screens.shown(screen.getWindow().getDecorView(), "搜索"));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        EditText search = screen.findViewById(R.id.et_home_search);
        search.setText("西溪");
        Screens.tap(Screens.shown(screen.getWindow().getDecorView(), "搜索"));
        TestServer.await(() -> Screens.column(list, R.id.tvName).equals(Collections.singletonList("西溪云庐")));
    }
}
