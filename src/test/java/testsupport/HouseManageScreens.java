package testsupport;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.model_housing_details.R;

import java.util.ArrayList;
import java.util.List;

import activity.SuperHouseListActivity;
import details.ui.activity.rent.RentHouseListActivity;
import details.ui.activity.second.PublishPropertyActivity;
import details.ui.activity.second.RentHouseShowActivity;
import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.HouseManageListBean;

import static testsupport.Screens.openNext;
import static testsupport.Screens.tap;

/** The listings hub (/superhouse/HouseListActivity) and the house management rows of its tabs. */
public final class HouseManageScreens {

    private HouseManageScreens() {
    }

    /**
     * The list of the hub's page (1 second-hand, 2 rental) of the logged-in broker 13800000001,
     * opened as the mine tab opens it, switched to the given tab (e.g. R.id.house_manage_mine_ll).
     */
    public static RecyclerView hubList(int page, int tab) {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // the located city, as the home tab keeps it (the hub's new-house page asks for one without)
        InitApplication.currentCityName = "上海市";
        InitApplication.cityId = 1;
        ARouter.getInstance().build("/superhouse/HouseListActivity").withInt("tag", page).navigation();
        SuperHouseListActivity hub = openNext(SuperHouseListActivity.class);
        tap(hub.findViewById(R.id.ivTiShi)); // the first visit's hint, tapped away
        ViewPager pager = hub.findViewById(com.telletra.housemodel.R.id.collect_smart_view_pager);
        View list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        tap(list.findViewById(tab));
        return list.findViewById(R.id.house_manage_house_list_rv);
    }

    /**
     * The publishing form of 13800000001, opened as the app opens it: the home tab's 租房, a
     * rental's details, its 发布房源 (the located city stays set: clear stub.location after).
     */
    public static PublishPropertyActivity publishForm() {
        View menu = HomeScreens.homeTab(HomeScreens.openHomeTab()).findViewById(com.valdalia.R.id.home_page_menu_recycle_view);
        TestServer.await(() -> Screens.shows(menu, "租房"));
        tap(Screens.rowOf(Screens.shown(menu, "租房")));
        RecyclerView rentals = openNext(RentHouseListActivity.class).findViewById(R.id.second_house_list_rv);
        TestServer.await(() -> Screens.shows(rentals, "陆家嘴 两室一厅 拎包入住"));
        tap(Screens.rowOf(Screens.shown(rentals, "陆家嘴 两室一厅 拎包入住")));
        RentHouseShowActivity details = openNext(RentHouseShowActivity.class);
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "王建国"));
        tap(details.findViewById(R.id.business_house_details_publish_tv));
        return openNext(PublishPropertyActivity.class);
    }

    /** The estate names of the rows the list holds, in order. */
    public static List<String> estates(RecyclerView houses) {
        List<String> names = new ArrayList<>();
        for (Object house : ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData()) {
            names.add(((HouseManageListBean) house).getEstateName());
        }
        return names;
    }

    /** Waits until the list holds these estates, then taps the view (e.g. a row's button) of the row of the first. */
    public static void tapOnRow(RecyclerView houses, List<String> estates, int id) {
        TestServer.await(() -> {
            if (!estates.equals(estates(houses))) {
                return false;
            }
            houses.scrollToPosition(0); // the person scrolls back to the first row (a tap may have scrolled it away)
            return Screens.shows(houses, estates.get(0));
        });
        tap(Screens.row(houses, R.id.mTvName, estates.get(0)).findViewById(id));
    }
}
