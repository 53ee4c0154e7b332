package details.ui.activity.house_manage;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.model_housing_details.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.HouseManageListBean;

import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Screens.openNext;
import static testsupport.Screens.row;
import static testsupport.Screens.tap;

/**
 * J097: the house management list (opened by its route) shows the broker's own listings for sale
 * under 我的房源; deleting one, confirmed in the dialog, takes it off the server and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseManageListTest {

    /** The estate names of the listings the list holds, in order. */
    private static List<String> shown(RecyclerView houses) {
        List<String> names = new ArrayList<>();
        for (Object house : ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData()) {
            names.add(((HouseManageListBean) house).getEstateName());
        }
        return names;
    }

    @Test
    public void theBrokersOwnListingIsDeletedFromTheList() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ARouter.getInstance().build("/details/housemanage/list").navigation();
        HouseManageListActivity screen = openNext(HouseManageListActivity.class);
        tap(screen.findViewById(R.id.house_manage_mine_ll));
        RecyclerView houses = screen.findViewById(R.id.house_manage_house_list_rv);
        TestServer.await(() -> shown(houses).size() == 2);
        assertEquals(Arrays.asList("联洋花园", "静安商业广场"), shown(houses));

        tap(row(houses, R.id.mTvName, "静安商业广场").findViewById(R.id.tvdelete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));

        TestServer.await(() -> Arrays.asList("联洋花园").equals(shown(houses)));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (TestServer.get().store()) {
            assertNull(TestServer.get().store().find("houses", "id", "3"));
        }
    }
}
