package zalverio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.housemodel.R;

import history.HouseListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.PosterScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's listing posters: the templates of new houses, second-hand and rent houses
 * that the stand-in serves, a listing of the broker picked for one, its poster drawn on the
 * template and kept as a picture when it is shared; the texts are edited on the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn and its picture read back
public class ZalveRioPosterTest {

    /** The templates of one tab (0 new houses, 1 second-hand, 2 rent) of the mine tab's posters. */
    private static GridView templates(int tab) {
        View mine = Screens.mineTab("13800000001");
        Screens.tap(mine.findViewById(com.vallerex.network.child.R.id.tvZalveRio));
        ZalveRioImageListActivity screen = Screens.openNext(ZalveRioImageListActivity.class);
        Screens.tap(screen.findViewById(R.id.ivTiShi)); // the first visit's hint, tapped away
        Screens.tap(screen.findViewById(new int[]{R.id.llTab1, R.id.llTab2, R.id.llTab3}[tab]));
        ViewPager pager = screen.findViewById(R.id.collect_smart_view_pager);
        assertEquals(tab, pager.getCurrentItem());
        TestServer.await(() -> { // the frames that scroll the pager to the page, as drawing runs them
            pager.computeScroll();
            return pager.getScrollX() == tab * pager.getWidth();
        });
        GridView grid = ((HouseListAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.gv);
        TestServer.await(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getCount()
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.zalverio_grid_image_iv)).getDrawable() != null);
        return grid;
    }

    /** The listing picker that the first template of the tab opens. */
    private static ZalveRioHouseListActivity picker(int tab) {
        GridView grid = templates(tab);
        Screens.tap(grid.getChildAt(0));
        grid.performItemClick(grid.getChildAt(0), 0, 0); // the grid's own answer to that tap
        return Screens.next();
    }

    /** Picks the listing named name on the listing picker that the template opened. */
    private static void pick(ZalveRioHouseListActivity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.mRecyclerview);
        TestServer.await(() -> Screens.shows(list, name));
        Screens.tap(Screens.rowOf(Screens.shown(list, name)).findViewById(R.id.ivCheck));
        Screens.tap(picker.findViewById(R.id.tvRightTitle));
    }

    @Test
    public void aNewHousePosterIsDrawnOnTheTemplateForACooperationBuilding() {
        GridView grid = templates(0);
        assertEquals(2, grid.getCount());
        Screens.tap(grid.getChildAt(0));
        grid.performItemClick(grid.getChildAt(0), 0, 0); // the grid's own answer to that tap
        ZalveRioHouseListActivity picker = Screens.next();
        TestServer.await(() -> Screens.shows(picker.findViewById(R.id.mRecyclerview), "滨江壹号院"));
        Screens.whole(Screens.rowOf(Screens.shown(picker.findViewById(R.id.mRecyclerview), "滨江壹号院")),
                "新精选", "住宅", "地铁沿线", "品牌开发商", "精装交付"); // its chips wrap, each shown whole
        Screens.tap(picker.findViewById(R.id.tvRightTitle));
        assertEquals("还未选择房源", ShadowToast.getTextOfLatestToast());
        pick(picker, "滨江壹号院");

        NewHouseZalveRioActivity poster = Screens.openNext(NewHouseZalveRioActivity.class);
        Screens.shown(poster.findViewById(R.id.rlrl), "滨江壹号院");
        TestServer.await(() -> ((ImageView) poster.findViewById(R.id.poster_building_logo_bg)).getDrawable() != null);
        Bitmap picture = PosterScreens.sharedPicture(poster, poster.findViewById(R.id.poster_share_tv));
        PosterScreens.assertColourAt(0xff2f5d8c, picture, 2, 2); // the first new-house template, blue
    }

    @Test
    public void aSecondHandPosterIsEditedThenShared() {
        ZalveRioHouseListActivity picker = picker(1);
        pick(picker, "世纪公园 精装三房 南北通透");
        Screens.shown(picker.findViewById(R.id.mRecyclerview), "765万"); // the row's total with its unit
        OldAndRentZalveRioShuZheActivity poster = Screens.openNext(OldAndRentZalveRioShuZheActivity.class);
        assertEquals("二手海报", Screens.text(poster, R.id.tvTitle));
        Screens.shown(poster.findViewById(R.id.rlZalveRio), "世纪公园 精装三房 南北通透");
        assertEquals("765万元", Screens.text(poster, R.id.tvAllprice) + Screens.text(poster, R.id.tvDanWei));

        Screens.tap(poster.findViewById(R.id.tvRight));
        Intent editing = shadowOf(poster).getNextStartedActivityForResult().intent;
        BianJiZalveRioActivity edit = Robolectric.buildActivity(BianJiZalveRioActivity.class, editing).setup().get();
        assertEquals("90㎡", ((EditText) edit.findViewById(R.id.etarea)).getText().toString());
        ((EditText) edit.findViewById(R.id.etarea)).setText("");
        Screens.tap(edit.findViewById(R.id.btn_ok));
        assertEquals("请把数据填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etarea)).setText("92㎡");
        ((EditText) edit.findViewById(R.id.etprice)).setText("750");
        Screens.tap(edit.findViewById(R.id.btn_ok));
        shadowOf(poster).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("750", Screens.text(poster, R.id.tvAllprice));
        assertEquals("92㎡", Screens.text(poster, R.id.tvarea));

        TestServer.await(() -> ((ImageView) poster.findViewById(R.id.ivBg)).getDrawable() != null);
        Bitmap picture = PosterScreens.sharedPicture(poster, poster.findViewById(R.id.poster_share_tv));
        PosterScreens.assertColourAt(0xff3d7a48, picture, 2, 2); // the portrait second-hand template, green
    }

    @Test
    public void aRentListingsRowShowsItsRentAsItsPosterDoes() {
        ZalveRioHouseListActivity picker = picker(2);
        pick(picker, "张江 甲级写字楼 整层");
        View office = Screens.rowOf(Screens.shown(picker.findViewById(R.id.mRecyclerview), "张江 甲级写字楼 整层"));
        assertEquals("6元/㎡/天", ((TextView) office.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("36万/月", ((TextView) office.findViewById(R.id.tvAllprice)).getText().toString());
        OldAndRentZalveRioShuZheActivity poster = Screens.openNext(OldAndRentZalveRioShuZheActivity.class);
        assertEquals("6元/㎡/天", Screens.text(poster, R.id.tvAllprice) + Screens.text(poster, R.id.tvDanWei));
    }
}
