package details.ui.activity.house_manage;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.model.housing.record.vc.ui.RecordVideoActivity;
import com.model_housing_details.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.HouseManageListBean;

import testsupport.HouseManageScreens;
import testsupport.Screens;
import testsupport.TestServer;
import testsupport.WalletScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HouseManageScreens.estates;
import static testsupport.HouseManageScreens.tapOnRow;
import static testsupport.Screens.openNext;
import static testsupport.Screens.row;
import static testsupport.Screens.tap;

/**
 * The house management list (opened by its route) shows the broker's own listings for sale
 * under 我的房源; deleting one, confirmed in the dialog, takes it off the server and the list.
 * The same rows in the listings hub: a promoted listing is refreshed, an unpromoted one opens the
 * promotion form, a dynamic goes to the recorder, and a cooperation is ended.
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
        assertEquals("1200", ((TextView) row(houses, R.id.mTvName, "静安商业广场").findViewById(R.id.mTvPrice)).getText().toString());
        // a seeded listing with no 卖点 reads its name there, as its details do
        assertEquals("静安寺 临街旺铺", ((TextView) row(houses, R.id.mTvName, "静安商业广场").findViewById(R.id.mTvTrait)).getText().toString());
        View features = row(houses, R.id.mTvName, "联洋花园").findViewById(R.id.mLabelRecyclerView);
        Screens.shown(features, "满五唯一");
        Screens.shown(features, "近地铁");

        tap(row(houses, R.id.mTvName, "静安商业广场").findViewById(R.id.tvdelete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));

        TestServer.await(() -> Arrays.asList("联洋花园").equals(shown(houses)));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (TestServer.get().store()) {
            assertNull(TestServer.get().store().find("houses", "id", "3"));
        }
    }

    @Test
    public void theHubsRowsRefreshPromoteRecordAndEndACooperation() {
        RecyclerView houses = HouseManageScreens.hubList(1, R.id.house_manage_promote_ll);
        TestServer.await(() -> Arrays.asList("联洋花园").equals(estates(houses)));
        Object promoted = ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData().get(0);
        tapOnRow(houses, Arrays.asList("联洋花园"), R.id.de_adapter_house_refresh);
        TestServer.await(() -> TestServer.get().store().find("houses", "id", "1").has("refreshTime"));
        // the tab reloads after a refresh: its answer must not land on the next tab
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData().get(0) != promoted);

        View root = houses; // the second-hand page (the rental page beside it has the same tabs)
        while (!(root.getParent() instanceof ViewPager)) {
            root = (View) root.getParent();
        }
        synchronized (TestServer.get().store()) { // 联洋花园's features, taken off meanwhile
            TestServer.get().store().find("houses", "id", "1").remove("tags");
        }
        tap(root.findViewById(R.id.house_manage_mine_ll));
        TestServer.await(() -> Arrays.asList("联洋花园", "静安商业广场").equals(estates(houses)));
        // its row, shown with them before, no longer lists any
        assertFalse(Screens.shows(row(houses, R.id.mTvName, "联洋花园").findViewById(R.id.mLabelRecyclerView), "近地铁"));
        TextView promote = row(houses, R.id.mTvName, "静安商业广场").findViewById(R.id.de_adapter_house_refresh);
        assertEquals("推广", promote.getText().toString());
        tap(promote);
        Intent form = Screens.nextStarted();
        assertEquals(PromoteHouseActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(3, form.getIntExtra("id", 0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapOnRow(houses, Arrays.asList("联洋花园", "静安商业广场"), R.id.de_adapter_house_dynamic);
        tap(WalletScreens.dialogWith(R.id.dynamic_take_photo_tv).findViewById(R.id.dynamic_take_photo_tv)); // shown once the permissions answer
        Intent recorder = Screens.nextStarted();
        assertEquals(RecordVideoActivity.class.getName(), recorder.getComponent().getClassName());
        assertEquals(1, recorder.getIntExtra("ids", 0));

        tap(root.findViewById(R.id.house_manage_teawork_ll));
        tapOnRow(houses, Arrays.asList("文鼎苑"), R.id.de_adapter_house_refresh);
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tvSure));
        assertFalse(confirm.isShowing());
        TestServer.await(() -> estates(houses).isEmpty());
        assertNull(TestServer.get().store().find("cooperations", "id", "1"));
    }
}
