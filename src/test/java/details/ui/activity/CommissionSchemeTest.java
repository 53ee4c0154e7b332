package details.ui.activity;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.model_housing_details.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import details.ui.HousingDetailsActivity2;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * The details screen's commission section opens the building's commission scheme: its
 * plans with the unit types they pay on, the building's channel contacts and the company's members
 * on their own tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionSchemeTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theCommissionSectionOpensTheBuildingsPlans() {
        HousingDetailsActivity2 details = Screens.buildingDetails("滨江壹号院");
        View page = details.findViewById(R.id.add_lin);
        TestServer.await(() -> Screens.shows(page, "2套方案"));
        Screens.shown(page, "代理 : 上海安居置业代理");
        Screens.tap(((View) Screens.shown(page, "2套方案").getParent()).findViewById(R.id.type_click_more));
        CommissionSchemeActivity scheme = Screens.openNext(CommissionSchemeActivity.class);
        View root = scheme.getWindow().getDecorView();
        TestServer.await(() -> Screens.shows(root, "住宅成交奖[30000元]"));

        Screens.tap(Screens.showing(root.findViewById(R.id.scheme_tab_layout), "项目联系人"));
        TestServer.await(() -> Screens.shows(root, "赵倩"));
        Screens.shown(root, "陈渠"); // the building's channel contacts
        Screens.tap(Screens.showing(root.findViewById(R.id.scheme_tab_layout), "公司成员"));
        ViewPager pager = scheme.findViewById(R.id.scheme_view_pager);
        assertEquals(3, pager.getCurrentItem());
        TestServer.await(() -> { // the frames that scroll the pager to the page, as drawing runs them
            pager.computeScroll();
            return Screens.shows(root, "刘洋") && Screens.shown(root, "刘洋").getGlobalVisibleRect(new Rect());
        });
    }
}
