package lmy.com.utilslib.huselist;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lmy.com.utilslib.R;
import testsupport.Screens;
import testsupport.TestServer;

import static lmy.com.utilslib.huselist.NewsArticleTest.nextStarted;
import static lmy.com.utilslib.huselist.NewsArticleTest.openArticle;
import static testsupport.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking houses (new / second-hand / rent tabs) to attach to the article being read. */
@RunWith(RobolectricTestRunner.class)
public class HousePickerTest {

    /** The picker as the article's "房源" button opens it, its three tabs loaded. */
    private static HouseListActivity openPicker(MyNewsAppWebView article) {
        tap(article.findViewById(R.id.llFangUYuan));
        Intent intent = nextStarted();
        assertEquals(HouseListActivity.class.getName(), intent.getComponent().getClassName());
        HouseListActivity picker = Robolectric.buildActivity(HouseListActivity.class, intent).setup().get();
        TestServer.await(() -> picker.houseListFragment1.allList.size() == 4
                && picker.houseListFragment2.allList.size() == 2 && picker.houseListFragment3.allList.size() == 2);
        return picker;
    }

    /** The tick box of the row that shows the given name, in the list of the tab that a tap opens. */
    private static View tickOf(HouseListActivity picker, int tab, MyBaseFragment list, String name) {
        tap(picker.findViewById(tab));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls to the tab,
        picker.findViewById(R.id.collect_smart_view_pager).computeScroll(); // as the frames drawn meanwhile move it
        return Screens.row(list.mainView.findViewById(R.id.mRecyclerview), R.id.tvName, name).findViewById(R.id.ivCheck);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a chip too wide for its row shows cut
    public void aPickedHouseFromEachKindComesBackToTheArticle() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MyNewsAppWebView article = openArticle("1", "五月楼市：新房成交环比上涨");
        HouseListActivity picker = openPicker(article);

        View building = tickOf(picker, R.id.llTab1, picker.houseListFragment1, "滨江壹号院");
        Screens.whole(Screens.rowOf(building), "住宅", "地铁沿线", "品牌开发商", "精装交付");
        tap(building);
        tap(tickOf(picker, R.id.llTab2, picker.houseListFragment2, "静安寺 临街旺铺"));
        tap(tickOf(picker, R.id.llTab3, picker.houseListFragment3, "陆家嘴 两室一厅 拎包入住"));
        tap(picker.findViewById(R.id.tvRightTitle));

        assertTrue(picker.isFinishing());
        assertEquals("3/3", ((TextView) article.findViewById(R.id.tvNums)).getText().toString());
        RecyclerView attached = article.findViewById(R.id.recyclerview);
        assertEquals(3, attached.getAdapter().getItemCount());
        Screens.whole(Screens.row(attached, R.id.tvName, "滨江壹号院"), "住宅", "地铁沿线", "品牌开发商", "精装交付");
        assertEquals(",1", article.buildingGroupId);
        assertEquals(",3,2", article.releaseId);

        // a house taken off again leaves the count and the shared ids
        tap(Screens.row(attached, R.id.tvName, "静安寺 临街旺铺").findViewById(R.id.ivShanChu));
        assertEquals("2/3", ((TextView) article.findViewById(R.id.tvNums)).getText().toString());
        assertEquals(",1", article.buildingGroupId);
        assertEquals(",2", article.releaseId);
    }

    @Test
    public void atMostThreeAndAtLeastOneHouse() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MyNewsAppWebView article = openArticle("1", "五月楼市：新房成交环比上涨");
        HouseListActivity picker = openPicker(article);

        tap(picker.findViewById(R.id.tvRightTitle));
        assertEquals("还未选择房源", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        for (String name : new String[]{"滨江壹号院", "虹桥璟园", "临港海湾城"}) {
            tap(tickOf(picker, R.id.llTab1, picker.houseListFragment1, name));
        }
        tap(tickOf(picker, R.id.llTab1, picker.houseListFragment1, "西溪云庐"));
        assertEquals("最多选择3个", ShadowToast.getTextOfLatestToast());
        assertEquals(3, picker.num);
        tap(picker.findViewById(R.id.tvRightTitle)); // after the empty confirm, each house once
        assertEquals("3/3", ((TextView) article.findViewById(R.id.tvNums)).getText().toString());
        assertEquals(3, ((RecyclerView) article.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
