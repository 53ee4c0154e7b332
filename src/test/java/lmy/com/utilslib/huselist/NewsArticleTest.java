/*
 * Opens a news article the way the home feed does and checks how likes, favourites, comments and
 * shares reach the screen and the server store. openArticle routes through ARouter, collects the
 * recorded intent with nextStarted, builds the activity from it and waits until the web page has
 * been loaded. HousePickerTest reuses openArticle and nextStarted. Icon state is read as the
 * resource a drawable was created from. holds scans a store collection for an account's record on
 * a target.
 */
package lmy.com.utilslib.huselist;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.luntan.LunTanActivity;
import lmy.com.utilslib.utils.AppUrl;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/** Reading a news article opened from the home feed: like, favourite, share count, houses, comments. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {

    /** The article screen as the home feed opens it (HomeNewFragment's extras). */
    static MyNewsAppWebView openArticle(String newsId, String headline) {
        // Under Robolectric, this navigation only records a start intent carrying these extras; no
        // activity is created.
        ARouter.getInstance().build("/app/web/news_view").withString("pagerUrl", AppUrl.ECONOMIC_HEADLINE + newsId)
                .withString("pagerHouses", "yes").withString("webTitle", headline).withString("newsid", newsId)
                .navigation();
        // The screen is built from the recorded intent, so it receives exactly the extras passed
        // to the route.
        MyNewsAppWebView screen = Robolectric.buildActivity(MyNewsAppWebView.class, nextStarted()).setup().get();
        WebView page = screen.findViewById(R.id.webview);
        // The page arrives asynchronously; a non-null last loadDataWithBaseURL call marks it as
        // loaded.
        TestServer.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        return screen;
    }

    static Intent nextStarted() {
        // A lambda cannot assign a local, so the one-slot array carries the polled intent out of
        // it.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call consumes one start
        // and repeated calls move through them in order.
        TestServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }


    private static int imageOf(MyNewsAppWebView screen, int id) {
        // Comparing the resource an ImageView's drawable came from tells which icon, such as zan
        // or unzan, is shown.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean holds(String collection, String accountId, String targetId) {
        List<JsonObject> records = TestServer.get().data(collection);
        // The scan runs under the store's monitor, so the list is not read while something else
        // that also locks the store changes it.
        synchronized (TestServer.get().store()) {
            for (JsonObject record : records) {
                // A record matches only if the account, the target and a targetType of "2" all
                // agree, each compared as a string.
                if (accountId.equals(record.get("accountId").getAsString())
                        && targetId.equals(record.get("targetId").getAsString())
                        && "2".equals(record.get("targetType").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theReaderLikesFavouritesAndSharesTheArticle() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        JsonObject news = TestServer.get().store().find("news", "id", "1");
        // The counters are taken before the screen opens; news is read again later, and the later
        // checks expect the server's changes on this record.
        long reads = news.get("readNum").getAsLong();
        long shares = news.get("shareNum").getAsLong();

        MyNewsAppWebView screen = openArticle("1", "五月楼市：新房成交环比上涨");
        WebView page = screen.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("五月楼市：新房成交环比上涨"));
        // openArticle waited for the page load, so the single read is already counted here.
        assertEquals(reads + 1, news.get("readNum").getAsLong());
        RecyclerView others = screen.findViewById(R.id.recyclerviewNews);
        assertEquals(3, others.getAdapter().getItemCount());
        assertEquals(R.mipmap.unzan, imageOf(screen, R.id.ivDianZan));
        assertEquals(R.mipmap.unshoucang, imageOf(screen, R.id.ivShouCang));

        tap(screen.findViewById(R.id.ivDianZan));
        // The icon changes only after the server answers, so the test waits for it before checking
        // the like record.
        TestServer.await(() -> imageOf(screen, R.id.ivDianZan) == R.mipmap.zan);
        assertTrue(holds("likes", "1", "1"));

        tap(screen.findViewById(R.id.ivShouCang));
        TestServer.await(() -> imageOf(screen, R.id.ivShouCang) == R.mipmap.shoucanhg);
        assertTrue(holds("favorites", "1", "1"));

        // the comments of this article
        tap(screen.findViewById(R.id.llPingLun));
        Intent comments = nextStarted();
        assertEquals(LunTanActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("newsid"));
        // The title travels under the extra key "tittle".
        assertEquals("五月楼市：新房成交环比上涨", comments.getStringExtra("tittle"));

        // sharing opens one share sheet, counts the share and leaves the article open
        tap(screen.findViewById(R.id.tvRightTitle));
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.share_watch));
        // Exactly one shown dialog holds the share sheet, so a single tap did not open two.
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.share_watch) != null).count());
        TestServer.await(() -> news.get("shareNum").getAsLong() == shares + 1);
        // Waits half a second past the counted share, so a late reply has time to act before the
        // check that the article is still open.
        long answered = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > answered);
        assertTrue(!screen.isFinishing());
        assertTrue(holds("shares", "1", "1"));
    }

    @Test
    public void theArticleShowsTheReadersOwnFavouriteAndASecondTapTakesItBack() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // The seed data already holds account 1's favourite on article 2, which is why the filled
        // icon shows at once.
        assertTrue(holds("favorites", "1", "2"));
        MyNewsAppWebView screen = openArticle("2", "二手房带看量创年内新高");
        assertEquals(R.mipmap.shoucanhg, imageOf(screen, R.id.ivShouCang));

        tap(screen.findViewById(R.id.ivShouCang));
        TestServer.await(() -> imageOf(screen, R.id.ivShouCang) == R.mipmap.unshoucang);
        assertTrue(!holds("favorites", "1", "2"));

        tap(screen.findViewById(R.id.ivDianZan));
        TestServer.await(() -> imageOf(screen, R.id.ivDianZan) == R.mipmap.zan);
        // A second tap undoes the like, and after that no like record remains for this article.
        tap(screen.findViewById(R.id.ivDianZan));
        TestServer.await(() -> imageOf(screen, R.id.ivDianZan) == R.mipmap.unzan);
        assertTrue(!holds("likes", "1", "2"));
    }
}
