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
import java.util.List;

import testsupport.HouseManageScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * A promoted rental of the listings hub opens its own listing; its 发布动态, then 写动态,
 * opens the dynamic form under the listing's name; an empty text is refused, a written one is
 * posted about the listing (its id).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishHouseDynamicTest {

    @Test
    public void aWrittenDynamicIsPostedAboutTheListing() {
        RecyclerView rentals = HouseManageScreens.hubList(2, R.id.house_manage_promote_ll);
        TestServer.await(() -> Screens.shows(rentals, "仁恒滨江园"));
        tap(Screens.row(rentals, R.id.mTvName, "仁恒滨江园"));
        assertEquals(2, Screens.nextStarted().getIntExtra("releaseId", 0)); // the row's listing, not its promotion
        HouseManageScreens.tapOnRow(rentals, Arrays.asList("仁恒滨江园"), R.id.de_adapter_house_dynamic);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dynamic_writing_tv));
        PublishDynamicActivity form = Screens.openNext(PublishDynamicActivity.class);
        assertEquals("仁恒滨江园", text(form, R.id.location_name));

        tap(form.findViewById(lmy.com.utilslib.R.id.base_right_tv));
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.publish_dynamic_word)).setText("本周六开放看房");
        tap(form.findViewById(lmy.com.utilslib.R.id.base_right_tv));

        TestServer.await(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> posts = TestServer.get().data("dynamics");
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("本周六开放看房", post.get("content").getAsString());
        assertEquals(2, post.get("releaseId").getAsInt());
    }
}
