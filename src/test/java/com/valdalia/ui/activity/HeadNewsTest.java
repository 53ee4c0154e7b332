/*
 * Taps the home tab's 头条 menu entry, starts the headline screen from the intent that tap fired and
 * checks the headlines on the pager's pages. headlines reads the titles from a page's
 * BaseQuickAdapter data. page waits until a page's fragment has a view whose recycle_view has an
 * adapter and laid-out rows. The first page's first row is also checked for its loaded picture and
 * for opening the article web view with its news id.
 */
package com.valdalia.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdalia.R;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import lmy.com.utilslib.huselist.MyNewsAppWebView;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.HomeScreens.homeTab;
import static testsupport.Screens.start;
import static testsupport.HomeScreens.openHomeTab;
import static testsupport.HomeScreens.showing;
import static testsupport.Screens.startedNext;
import static testsupport.HomeScreens.texts;

/**
 * The home tab's 头条 menu entry opens the headlines, one page per category (all, the
 * city's, policy, market) as the server files them, newest first; a headline opens its article.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadNewsTest {

    @After
    public void forgetTheLocation() {
        // Clears the location property so that a value set in one test does not carry into the
        // next.
        System.clearProperty("stub.location");
    }

    @SuppressWarnings("unchecked")
    private static List<String> headlines(RecyclerView list) {
        List<String> headlines = new ArrayList<>();
        for (RmdHeadItemBean news : ((BaseQuickAdapter<RmdHeadItemBean, ?>) list.getAdapter()).getData()) {
            headlines.add(news.getHeadline());
        }
        return headlines;
    }

    private static RecyclerView page(ViewPager pager, int position) {
        // A one-element array lets the lambda hand the found list out, since a lambda cannot
        // assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        TestServer.await(() -> {
            // The fragment has no view until the pager creates it, so a null view yields null and
            // the wait retries.
            list[0] = ((TabLayoutNewAdapter) pager.getAdapter()).getItem(position).getView() == null ? null
                    : ((TabLayoutNewAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recycle_view);
            // Laid-out children are required too, so callers can read rows at once.
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    @Test
    public void theHeadlinesAreShownByCategory() throws Exception {
        MainActivity main = openHomeTab();
        RecyclerView menu = homeTab(main).findViewById(R.id.home_page_menu_recycle_view);
        // Taps each menu child whose texts contain 头条; startedNext then takes the intent it
        // started.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("头条")) {
                Screens.tap(menu.getChildAt(i));
            }
        }
        HeadNewsActivity news = start(startedNext());
        ViewPager pager = news.findViewById(R.id.home_head_news_pager);

        RecyclerView all = page(pager, 0);
        assertEquals(List.of("五月楼市：新房成交环比上涨", "二手房带看量创年内新高", "杭州亚运板块新盘入市", "上海发布住房租赁新规"),
                headlines(all));
        assertTrue(texts(all.getChildAt(0)).contains("五月楼市：新房成交环比上涨"));
        // Waits until the row's image view has been given a drawable.
        TestServer.await(() -> ((ImageView) all.getChildAt(0).findViewById(R.id.ads_id1)).getDrawable() != null); // its served picture
        Screens.tap(all.getChildAt(0));
        Intent article = startedNext();
        assertEquals(MyNewsAppWebView.class.getName(), article.getComponent().getClassName());
        // newsid is the first headline's id, passed as a string.
        assertEquals("1", article.getStringExtra("newsid"));

        // Tabs are found by their labels: 本地 is page 1 and 市场 page 3, each in the server's
        // newest-first order.
        Screens.tap(showing(news.findViewById(R.id.home_head_news_tab), "本地"));
        assertEquals(List.of("上海发布住房租赁新规"), headlines(page(pager, 1)));
        Screens.tap(showing(news.findViewById(R.id.home_head_news_tab), "市场"));
        assertEquals(List.of("五月楼市：新房成交环比上涨", "二手房带看量创年内新高", "杭州亚运板块新盘入市"),
                headlines(page(pager, 3)));
    }
}
