package details.ui.activity.house_manage;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.model_housing_details.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import testsupport.HouseManageScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.tap;

/**
 * 推广 on an unpromoted listing of 我的房源 opens the promotion form; its selling point,
 * description, days and, with cooperation, the commission mode are each required; then the
 * listing is promoted on the server for the chosen days and shows 刷新 in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoteHouseTest {

    /** The form's confirm, then the message it gave. */
    private static String confirm(PromoteHouseActivity form) {
        ShadowToast.reset();
        tap(form.findViewById(R.id.promote_house_sure_tv));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first choice of the wheel that the view opens. */
    private static void chooseFirst(PromoteHouseActivity form, int id) {
        tap(form.findViewById(id));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_shop_type_complete_tv));
    }

    @Test
    public void aListingIsPromotedWithTheRequiredTerms() {
        RecyclerView houses = HouseManageScreens.hubList(1, R.id.house_manage_mine_ll);
        TestServer.await(() -> Arrays.asList("联洋花园", "静安商业广场").equals(HouseManageScreens.estates(houses)));
        tap(Screens.row(houses, R.id.mTvName, "静安商业广场").findViewById(R.id.de_adapter_house_refresh));
        PromoteHouseActivity form = Screens.openNext(PromoteHouseActivity.class);

        // the 卖点 comes filled in as the row has it: a listing with none, its name
        EditText title = form.findViewById(R.id.promote_house_title_et);
        assertEquals("静安寺 临街旺铺", title.getText().toString());
        title.setText("");
        assertEquals("房源卖点不能为空", confirm(form));
        title.setText("南京西路临街旺铺");
        assertEquals("房屋描述不能为空", confirm(form));
        ((EditText) form.findViewById(R.id.promote_house_remark_et)).setText("人流密集，适合餐饮");
        assertEquals("推广时间不能为空", confirm(form));
        chooseFirst(form, R.id.promote_house_promote_time_tv);
        tap(form.findViewById(R.id.promote_house_is_cooperation_rb));
        assertEquals("请选择分佣模式", confirm(form));
        chooseFirst(form, R.id.promote_house_commission_tv);

        confirm(form);
        TestServer.await(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject release = TestServer.get().store().find("releases", "houseId", "3");
        assertEquals("7", release.get("day").getAsString());
        assertTrue(release.get("cooperation").getAsBoolean());
        assertEquals(2, release.get("cooperationType").getAsInt());

        tap(houses.getRootView().findViewById(R.id.house_manage_promote_ll));
        TestServer.await(() -> Arrays.asList("联洋花园", "静安商业广场").equals(HouseManageScreens.estates(houses)));
    }
}
