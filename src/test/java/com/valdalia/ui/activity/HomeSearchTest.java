/*
 * Opens the search screen from the home tab and drives its search box, hot tags and kept-search
 * list, checking each against the device's SearchHistory rows through kept. A search from the box
 * or from a tag must start FindHousingAcivity with the searched text, which assertOpensResultsFor
 * checks on the next started intent. The screen is then taken through pause, stop, restart, start
 * and resume, and the kept-search list it shows is checked. The list's delete and clear controls
 * are checked against both the adapter and the stored rows.
 */
package com.valdalia.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrezo.ui.FindHousingAcivity;
import com.syvoza.dao.SearchHistory;
import com.syvoza.table.SearchhistoryTable;
import com.valdalia.R;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HomeScreens.homeTab;
import static testsupport.HomeScreens.openHomeTab;
import static testsupport.HomeScreens.showing;
import static testsupport.Screens.startedNext;
import static testsupport.HomeScreens.texts;

/**
 * The home tab's search box opens the search screen, which shows the city's hot
 * tags from the server and the searches kept on the device; a search is kept and opens the
 * find-housing results; an empty one is refused; kept searches are deleted one by one or all.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    private static List<String> kept() {
        List<String> kept = new ArrayList<>();
        for (SearchhistoryTable row : SearchHistory.queryAllHistory()) {
            kept.add(row.getContent());
        }
        return kept;
    }

    private static Intent assertOpensResultsFor(String searched) {
        Intent results = startedNext();
        assertEquals(FindHousingAcivity.class.getName(), results.getComponent().getClassName());
        assertEquals(searched, results.getStringExtra("searchName"));
        return results;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSearchIsKeptAndOpensTheResults() {
        MainActivity main = openHomeTab();
        Screens.tap(homeTab(main).findViewById(R.id.et_home_search));
        ActivityController<HomeSearchActivity> screen = Robolectric.buildActivity(HomeSearchActivity.class, startedNext()).setup();
        HomeSearchActivity search = screen.get();
        ViewGroup tags = search.findViewById(R.id.search_tab_flow);
        // The tags fill only after the server answers, so they are awaited before their children
        // are read.
        TestServer.await(() -> tags != null && tags.getChildCount() > 0);
        assertEquals(List.of("滨江壹号院", "浦东新区", "闵行区"), texts(tags));

        EditText box = search.findViewById(R.id.et_home_search);
        // A box holding only spaces counts as empty: a toast shows, no results screen starts and
        // nothing is kept.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's permission request aside
        assertTrue(next == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        // After the one permitted intent has been taken, no other may be queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(kept().isEmpty());

        box.setText("地铁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertOpensResultsFor("地铁");
        assertEquals(List.of("地铁"), kept());
        // A search that is kept also empties the box.
        assertEquals("", box.getText().toString());
        // Child 2 is the 闵行区 tag; tapping it searches that tag and keeps it as well.
        Screens.tap(tags.getChildAt(2));
        // the results of a hot tag: the buildings it names (虹桥璟园 is in 闵行区)
        android.app.Activity results = Screens.start(assertOpensResultsFor("闵行区"));
        RecyclerView found = Screens.first(results.findViewById(com.ralrezo.R.id.drop_down), RecyclerView.class);
        TestServer.await(() -> found.getChildCount() > 0);
        assertEquals(List.of("虹桥璟园"), Screens.column(found, com.ralrezo.R.id.tvName));

        // back from the results, the kept searches are listed under the hot tags
        screen.pause().stop().restart().start().resume();
        RecyclerView list = search.findViewById(R.id.home_search_house_rv);
        BaseQuickAdapter<SearchhistoryTable, ?> history = (BaseQuickAdapter<SearchhistoryTable, ?>) list.getAdapter();
        // Waits for two kept rows with position 2 laid out; position 0 is the history heading.
        TestServer.await(() -> history.getData().size() == 2 && list.findViewHolderForAdapterPosition(2) != null);
        List<String> shown = texts(list);
        // subList drops everything before the history heading, so only the heading, the clear-all
        // label and each kept row with its delete label are compared.
        assertEquals(List.of("历史记录", "清除", "地铁", "删除", "闵行区", "删除"),
                shown.subList(shown.indexOf("历史记录"), shown.size()));
        // Position 1 is 地铁's row; its delete control removes only that row from both the store and
        // the adapter.
        Screens.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_history_clear));
        assertEquals(List.of("闵行区"), kept());
        assertEquals(1, history.getData().size());
        // 清除 removes every kept search from both the store and the adapter.
        Screens.tap(showing(list, "清除"));
        assertTrue(kept().isEmpty());
        assertTrue(history.getData().isEmpty());
    }
}
