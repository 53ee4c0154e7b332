package com.ralrezo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrezo.ui.fragment.FindClickHousingFragment;
import com.ralrezo.ui.fragment.FindHousingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import lmy.com.utilslib.app.InitApplication;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The new-house list as a fragment. Nothing in the app hosts either variant, so each is
 * shown where its route (FindClickHousingFragment) or its arguments (FindHousingFragment) put it,
 * in a plain host screen, for the home city the home tab has chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class FindHousingFragmentsTest {

    private static Fragment hosted(Fragment fragment) {
        InitApplication.cityId = 1;
        TestServer.reset();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView list(Fragment fragment) {
        return Screens.first(fragment.getView().findViewById(R.id.drop_down), RecyclerView.class);
    }

    @Test
    public void theRoutedFragmentListsTheBuildingsOfTheOptionItWasOpenedWith() {
        Fragment fragment = hosted((Fragment) ARouter.getInstance().build("/buildingSearch/icon").withInt("id", 1).navigation());
        assertTrue(fragment instanceof FindClickHousingFragment);
        RecyclerView list = list(fragment);
        TestServer.await(() -> Screens.column(list, R.id.tvName).equals(Collections.singletonList("滨江壹号院")));

        Screens.tap(Screens.shown(fragment.getView(), "更多"));
        // the menu holds its search row, tabs, a line and the list with the tabs' popups over it
        ViewGroup popups = (ViewGroup) ((ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.drop_down))
                .getChildAt(3)).getChildAt(2);
        View more = popups.getChildAt(3);
        TestServer.await(() -> Screens.shows(more, "地铁沿线"));
        assertTrue(Screens.shown(more, "地铁沿线").isSelected());
        assertFalse(Screens.shown(more, "学区").isSelected());
    }

    @Test
    public void theEmbeddedFragmentListsTheBuildingsOfItsSearch() {
        Bundle arguments = new Bundle();
        arguments.putString("searchName", "虹桥");
        Fragment fragment = new FindHousingFragment();
        fragment.setArguments(arguments);
        RecyclerView list = list(hosted(fragment));
        TestServer.await(() -> Screens.column(list, R.id.tvName).equals(Collections.singletonList("虹桥璟园")));
    }
}
