package activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdalia.ui.activity.HomeCityActivity;
import com.telletra.housemodel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.city.sort.SortModel;
import testsupport.HouseManageScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * The listings hub, opened from the mine tab: the company's contracted (searched by name) and
 * not contracted buildings of the city, each opening the building, and the broker's second-hand
 * and rent listings, first those he promotes now (their management is house management's);
 * the city picker that its 新房 opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperHouseListTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
        InitApplication.cityId = 1; // back from Beijing, which has no buildings, for the tests after
    }

    @Test
    public void theHubShowsTheNewHousesByContractAndTheListings() {
        InitApplication.cityId = 1;
        InitApplication.currentCityName = "上海市";
        View mine = Screens.mineTab("13800000001");
        Screens.tap(mine.findViewById(R.id.tvNewHouse));
        SuperHouseListActivity hub = Screens.next();
        Screens.tap(hub.findViewById(R.id.ivTiShi));
        RecyclerView contracted = hub.houseListFragment1.getView().findViewById(R.id.mRecyclerview);
        TestServer.await(() -> Screens.column(contracted, R.id.tvName).size() == 2);
        assertEquals(Arrays.asList("滨江壹号院", "临港海湾城"), Screens.column(contracted, R.id.tvName));

        EditText search = hub.houseListFragment1.getView().findViewById(R.id.et_home_search);
        search.setText("临港");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> Screens.column(contracted, R.id.tvName).equals(Arrays.asList("临港海湾城")));
        search.setText("");

        Screens.tap(hub.houseListFragment1.getView().findViewById(R.id.tv2));
        TestServer.await(() -> Screens.column(contracted, R.id.tvName).equals(Arrays.asList("虹桥璟园")));
        Screens.tap(Screens.rowOf(Screens.shown(contracted, "虹桥璟园")));
        assertEquals(2, Screens.startedNext().getIntExtra("id", 0));

        Screens.tap(hub.findViewById(R.id.llTab2));
        assertEquals(Arrays.asList("世纪公园 精装三房 南北通透"), listings(hub.houseListFragment2.getView()));
        Screens.tap(hub.findViewById(R.id.llTab3));
        assertEquals(Arrays.asList("陆家嘴 两室一厅 拎包入住"), listings(hub.houseListFragment3.getView()));
        // 我的房源: the office let by the ㎡ reads its rent per month, as its details do
        ViewPager pager = hub.findViewById(R.id.collect_smart_view_pager);
        TestServer.await(() -> { // the frames that scroll the pager to the page, as drawing runs them
            pager.computeScroll();
            return pager.getScrollX() == 2 * pager.getWidth();
        });
        Screens.tap(hub.houseListFragment3.getView().findViewById(R.id.house_manage_mine_ll));
        RecyclerView own = hub.houseListFragment3.getView().findViewById(R.id.house_manage_house_list_rv);
        TestServer.await(() -> HouseManageScreens.estates(own).contains("张江科学之门"));
        View office = Screens.row(own, R.id.mTvName, "张江科学之门");
        assertEquals("360000.0元/月", ((TextView) office.findViewById(R.id.mTvPrice)).getText().toString()
                + ((TextView) office.findViewById(R.id.tvDanWei)).getText());
    }

    /** The located city picked from the listings hub's 新房 takes its id from the picker's list: 北京 has no buildings. */
    @Test
    @SuppressWarnings("unchecked")
    public void theLocatedCityPickedFromTheNewHousesListsItsOwnBuildings() {
        InitApplication.cityId = 1;
        InitApplication.currentCityName = "上海市";
        View mine = Screens.mineTab("13800000001");
        Screens.tap(mine.findViewById(R.id.tvNewHouse));
        ActivityController<SuperHouseListActivity> hub = Robolectric.buildActivity(SuperHouseListActivity.class,
                Screens.startedNext()).setup();
        Screens.tap(hub.get().findViewById(R.id.ivTiShi));
        View buildings = hub.get().houseListFragment1.getView();
        System.setProperty("stub.location", "39.9042,116.4074,北京市,东城区");
        Screens.tap(buildings.findViewById(R.id.tvCityName));
        HomeCityActivity picker = Screens.next();
        BaseQuickAdapter<SortModel, ?> cities = (BaseQuickAdapter<SortModel, ?>)
                ((RecyclerView) picker.findViewById(com.valdalia.R.id.home_city_recycle)).getAdapter();
        TextView here = picker.findViewById(com.valdalia.R.id.city_name);
        TestServer.await(() -> "北京市".equals(here.getText().toString()) && !cities.getData().isEmpty());
        // a search first leaves only 杭州市 in the list
        ((EditText) picker.findViewById(com.valdalia.R.id.home_city_search_edt)).setText("杭");
        Screens.tap(here);
        assertEquals(3, InitApplication.cityId);

        hub.pause().stop().restart().start().resume();
        TextView cityName = buildings.findViewById(R.id.tvCityName);
        assertEquals("北京市", cityName.getText().toString());
        TestServer.await(() -> buildings.findViewById(R.id.iv).getVisibility() == View.VISIBLE);
    }

    /** The names of the broker's own listings that the tab's list holds, once it has loaded them. */
    private static List<String> listings(View tab) {
        RecyclerView list = tab.findViewById(R.id.house_manage_house_list_rv);
        TestServer.await(() -> list.getAdapter() != null
                && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        List<String> names = new ArrayList<>();
        for (Object house : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((HouseManageListBean) house).name);
        }
        return names;
    }
}
