package details.ui;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.model_housing_details.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A building of the new-house list opens its details: name, pictures, prices and units (each
 * unit once), its sale badge, dates, surroundings, its newest dynamic, whether the store holds it, the buildings of
 * the same price; favourite, favourite again to undo, its seeded 开盘 subscription turned off in the booking dialog;
 * its activity card shows a running activity.
 */
@RunWith(RobolectricTestRunner.class)
public class HousingDetailsTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    private static long favorites(ApiServer server) {
        return server.store().list("favorites").stream()
                .filter(f -> f.get("targetType").getAsInt() == 1 && f.get("targetId").getAsInt() == 1).count();
    }

    @Test
    public void aListedBuildingShowsItsDetailsAndIsFavouredAndUnsubscribed() {
        HousingDetailsActivity2 details = Screens.buildingDetails("滨江壹号院");
        View page = details.findViewById(R.id.add_lin);
        TestServer.await(() -> Screens.shows(page, "A户型"));
        Screens.shown(page, "滨江壹号院");
        ImageView badge = details.findViewById(R.id.de_image_buy);
        assertEquals(R.drawable.sale_type_zaishou, shadowOf(badge.getDrawable()).getCreatedFromResId()); // the tile that reads 在售
        for (String shown : new String[]{"98000元/㎡", "880万元起", "89-143㎡", "89㎡", "872万元起", "剩余3套", "共2张",
                "2025年05月01日", "地铁2号线陆家嘴站约800米", "楼盘动态", "地铁沿线", "品牌开发商", "精装交付", "滨江壹号院样板间开放，欢迎带客看房！"}) {
            Screens.shown(page, shown);
        }
        assertEquals("已加入", Screens.text(details, R.id.join_online_store_tv)); // the store holds it
        Screens.tap(details.findViewById(R.id.de_look_all)); // the dynamics card's 查看全部
        assertEquals("1", Screens.startedNext().getStringExtra("buildingGroupId"));
        TestServer.await(() -> Screens.shows(page, "虹桥璟园")); // the city's other buildings, nearest price first

        ApiServer server = TestServer.get();
        Screens.tap(Screens.shown(details.getWindow().getDecorView(), "加入收藏"));
        TestServer.await(() -> Screens.text(details, R.id.collection_tv).equals("已收藏"));
        assertEquals(1, favorites(server));
        Screens.tap(Screens.shown(details.getWindow().getDecorView(), "已收藏"));
        TestServer.await(() -> Screens.text(details, R.id.collection_tv).equals("加入收藏"));
        assertEquals(0, favorites(server));

        assertEquals("已订阅", Screens.text(details, R.id.subscription_tv)); // subscribed in the seeds
        Screens.tap(details.findViewById(R.id.subscription_tv));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tap(dialog.findViewById(R.id.opening_notice_tv));
        Screens.tap(dialog.findViewById(R.id.booking_ensure_tv));
        TestServer.await(() -> Screens.text(details, R.id.subscription_tv).equals("订阅"));
        JsonObject booking = server.store().find("buildingBookings", "buildingGroupId", "1");
        assertEquals("{true, false, true}", String.format("{%s, %s, %s}", booking.get("discount"), booking.get("sale"), booking.get("news"))); // 优惠, 开盘, 动态
    }

    @Test
    public void theActivityCardShowsARunningActivityWithItsPictureAndType() {
        HousingDetailsActivity2 details = Screens.buildingDetails("虹桥璟园");
        View page = details.findViewById(R.id.add_lin);
        TestServer.await(() -> Screens.shows(page, "[样板间开放]")); // not its ended 已结束的认筹
        assertEquals("看房", Screens.text(details, R.id.rmd_activity_pay));
        ImageView picture = details.findViewById(R.id.rmd_activity_image);
        TestServer.await(() -> picture.getDrawable() != null);
    }
}
