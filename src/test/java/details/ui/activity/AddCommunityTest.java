package details.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.model_housing_details.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import details.ui.activity.list.SecondHouseListShowActivity;
import details.ui.activity.second.PublishPropertyActivity;
import lmy.com.utilslib.wheelview.WheelView;
import testsupport.HouseManageScreens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.openNext;
import static testsupport.Screens.shows;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * The broker adds a community that the publishing form's estate picker does not find
 * (its 添加小区): name, region from the region picker, type, a metro station from the metro picker,
 * address; the form refuses a missing name or region, and the server keeps the new community for the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCommunityTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    /** The colour in the middle of the chip's background picture (a nine-patch). */
    private static int chip(AddCommunityActivity screen, int id) {
        Bitmap picture = BitmapFactory.decodeResource(screen.getResources(),
                shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId());
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    @Test
    public void aNewCommunityIsAddedWithItsRegionAndAddress() {
        PublishPropertyActivity form = HouseManageScreens.publishForm();
        tap(form.findViewById(R.id.sell_houses_name_tv));
        SecondHouseListShowActivity picker = openNext(SecondHouseListShowActivity.class);
        EditText search = picker.findViewById(R.id.de_activity_house_screen_et);
        search.setText("世茂滨江花园");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> picker.findViewById(R.id.de_activity_house_add_tv).isShown());
        tap(picker.findViewById(R.id.de_activity_house_add_tv));
        AddCommunityActivity screen = openNext(AddCommunityActivity.class);
        tap(screen.findViewById(R.id.mSaveButton));
        assertEquals("请输入小区名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.mEtName)).setText("世茂滨江花园");
        tap(screen.findViewById(R.id.mSaveButton));
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.mTvArea));
        PopupWindow[] regions = new PopupWindow[1];
        TestServer.await(() -> (regions[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && shows(regions[0].getContentView(), "黄浦区"));
        tap(regions[0].getContentView().findViewById(com.vallerex.network.child.R.id.child_date_myinfo_sure));
        assertEquals("上海市 上海市 黄浦区", text(screen, R.id.mTvArea));
        // the chosen type's chip blue, the others light grey
        tap(screen.findViewById(R.id.add_community_cottage_tv));
        assertEquals(0xff2f71f6, chip(screen, R.id.add_community_cottage_tv));
        assertEquals(0xfff9f9f9, chip(screen, R.id.add_community_residence_tv));
        // the metro picker: its line and station wheels side by side under 取消, the title and 完成
        tap(screen.findViewById(R.id.mTvMetro));
        Dialog metro = ShadowDialog.getLatestDialog();
        View lines = metro.findViewById(R.id.select_metro_line_wv);
        TestServer.await(() -> lines.getHeight() > 0);
        View stations = metro.findViewById(R.id.select_metro_station_wv);
        assertEquals(lines.getTop(), stations.getTop());
        ((WheelView) lines).scroll(1, 0); // from 不限 to the first line, as a person turns the wheel
        TestServer.await(() -> stations.getHeight() > 0);
        tap(metro.findViewById(R.id.select_metro_complete));
        assertTrue(text(screen, R.id.mTvMetro).startsWith("2号线-"));
        ((EditText) screen.findViewById(R.id.mTvAddress)).setText("浦东新区潍坊西路2弄");
        tap(screen.findViewById(R.id.mSaveButton));

        TestServer.await(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject estate;
        synchronized (TestServer.get().store()) {
            estate = TestServer.get().store().find("communities", "name", "世茂滨江花园");
        }
        assertEquals("310000", estate.get("provinceId").getAsString());
        assertEquals("310101", estate.get("districtId").getAsString());
        assertEquals("浦东新区潍坊西路2弄", estate.get("address").getAsString());
    }
}
