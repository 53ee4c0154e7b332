package details.ui.activity.second;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.model_housing_details.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import details.ui.activity.house_manage.HouseManageListActivity;
import details.ui.activity.list.GuessYouLikeListActivity;
import details.ui.activity.list.SecondHouseListShowActivity;
import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.bean.SecondHouseDetailBean;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.wheelview.WheelView;
import testsupport.Screens;
import testsupport.HouseManageScreens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.column;
import static testsupport.Screens.openNext;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * The broker publishes a second-hand listing from the publish form (as a rental's
 * details' 发布房源 opens it): a photo from the album, the community picked in the searched picker,
 * building and door number; the form refuses what it lacks, and the new listing is the
 * account's own on the server, in its estate's city; its details and its edit mode show the 装修 and 朝向 picked
 * (the edit mode its features checked), and the edit mode changes it. A shop (no building or door) is published too,
 * its details showing its 卖点, 描述 and unit price, its edit mode its features; an office, priced by the ㎡ alone,
 * gets its total and shows both in 猜你喜欢, its details its 物业费, 等级 (given in its edit mode, which opens without
 * one) and 可分割. A seeded shop is edited in its estate, its 物业费 a number beside the form's unit.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPropertyTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void submitRefused(Activity screen, String refusal) {
        tap(screen.findViewById(R.id.add_store_bank_card_bg));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    /** A photo from the album, as a person adds it to the form's photo list. */
    private static void addPhoto(Activity screen, RecyclerView photos) throws IOException {
        tap(photos.getChildAt(0));
        Dialog choice = ShadowDialog.getLatestDialog();
        tap(choice.findViewById(R.id.sex_man_tv));
        File photo = new File(Environment.getExternalStorageDirectory(), "living-room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("living room".getBytes());
        }
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** 古北国际花园, searched and picked in the community picker that the field opens. */
    private static void pickCommunity(Activity screen, View field) {
        tap(field);
        Intent picking = shadowOf(screen).getNextStartedActivityForResult().intent;
        SecondHouseListShowActivity picker = Robolectric.buildActivity(SecondHouseListShowActivity.class, picking).setup().get();
        RecyclerView communities = picker.findViewById(R.id.de_activity_house_screen_rv);
        TestServer.await(() -> !column(communities, R.id.de_adapter_second_house_tv).isEmpty());
        EditText search = picker.findViewById(R.id.de_activity_house_screen_et);
        search.setText("古北");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> column(communities, R.id.de_adapter_second_house_tv).size() == 1);
        assertEquals(Arrays.asList("古北国际花园"), column(communities, R.id.de_adapter_second_house_tv));
        tap(communities.getChildAt(0));
        shadowOf(screen).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The entry that many steps down the wheel of the list that the field opens, as a person turns it and taps 完成. */
    private static void pick(View field, int steps) {
        tap(field);
        // the list comes from the server on the first tap, and its dialog then
        TestServer.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wv_base_list) != null);
        Dialog list = ShadowDialog.getLatestDialog();
        WheelView wheel = list.findViewById(R.id.wv_base_list);
        TestServer.await(() -> wheel.getHeight() > 0);
        wheel.scroll(steps, 0);
        tap(list.findViewById(R.id.select_shop_type_complete_tv));
    }

    /** The next screen of that class started, past the picker and the album that the form started before. */
    private static Intent nextOf(Class<?> screen) {
        Intent started;
        do {
            started = Screens.nextStarted();
        } while (!screen.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** The form's edit mode (opened by nothing in the app) of the listing of that kind, as its details answer it. */
    private static PublishPropertyActivity editForm(int houseType, long id) {
        JsonObject ask = new JsonObject();
        ask.addProperty("accountId", SPUtils.getAccountId());
        ask.addProperty("loginToken", SPUtils.getLoginToKen());
        ask.addProperty("releaseId", id);
        SecondHouseDetailBean detail = new Gson().fromJson(TestServer.post("getSecondHouseDetail", ask)
                .get("content"), SecondHouseDetailBean.class);
        ARouter.getInstance().build("/details/publish").withBoolean("isEditor", true).withInt("houseType", houseType)
                .withLong("houseId", id).withSerializable("houseBean", detail).navigation();
        return Screens.start(nextOf(PublishPropertyActivity.class));
    }

    /** The id of the listing published in 古北国际花园. */
    private static long published() {
        synchronized (TestServer.get().store()) {
            return TestServer.get().store().find("houses", "estateName", "古北国际花园").get("id").getAsLong();
        }
    }

    /** The features that the form's list shows chosen (FeatureLabelAdapter's blue), once it holds them. */
    private static List<String> chosen(RecyclerView features) {
        TestServer.await(() -> features.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < features.getChildCount(); i++) {
            TextView label = features.getChildAt(i).findViewById(R.id.de_item_feature_label_tv);
            if (((ColorDrawable) label.getBackground()).getColor() == features.getResources().getColor(R.color.color_2f71f6)) {
                names.add(label.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void aSecondHandListingIsPublishedOnceTheFormHoldsWhatItNeeds() throws IOException {
        PublishPropertyActivity screen = HouseManageScreens.publishForm();
        submitRefused(screen, "图片不能为空");

        addPhoto(screen, screen.findViewById(R.id.sell_property_fragment_photo_recycler));
        submitRefused(screen, "小区名称不能为空");

        pickCommunity(screen, screen.findViewById(R.id.sell_houses_name_tv));
        assertEquals("古北国际花园", text(screen, R.id.sell_houses_name_tv));
        submitRefused(screen, "楼栋号不能为空");

        type(screen, R.id.sell_houses_floor_name_tv, "12");
        submitRefused(screen, "门牌号不能为空");
        type(screen, R.id.sell_houses_number_name_tv, "1203");
        tap(screen.findViewById(R.id.house_residence_tv));
        type(screen, R.id.sell_houses_covered_area_edt, "98");
        type(screen, R.id.sell_houses_price_edt, "880");
        type(screen, R.id.sell_houses_point_tv, "南北通透");
        type(screen, R.id.sell_houses_property_description_edt, "业主自住，诚心出售");
        pick(screen.findViewById(R.id.sell_houses_fitment_tv), 2);
        pick(screen.findViewById(R.id.sell_houses_orientation_tv), 1);
        assertEquals("精装", text(screen, R.id.sell_houses_fitment_tv));
        View features = screen.findViewById(R.id.sell_houses_feature_rv);
        TestServer.await(() -> Screens.shows(features, "近地铁"));
        tap(Screens.showing(features, "满五唯一"));
        tap(Screens.showing(features, "近地铁"));
        BusinessHouseShowActivity details = publishAndOpen(screen, screen.getWindow().getDecorView(), 1);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject house;
        synchronized (TestServer.get().store()) {
            house = TestServer.get().store().find("houses", "estateName", "古北国际花园");
        }
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "南北通透"));
        assertEquals("精装", text(details, R.id.secondhouse_house_decorate_content_tv));
        assertEquals("南北", text(details, R.id.secondhouse_house_toward_content_tv));
        assertEquals("1", house.get("accountId").getAsString());
        assertEquals("12", house.get("buildingNum").getAsString());
        assertEquals("1203", house.get("doorNum").getAsString());
        assertEquals("住宅", house.get("buildingType").getAsString());
        assertEquals("98㎡", house.get("roomArea").getAsString());
        assertTrue(house.get("logo").getAsString().startsWith(TestServer.get().baseUrl()));
        assertEquals("1", house.get("cityId").getAsString());
        // its management row shows its 卖点 and its 描述
        ARouter.getInstance().build("/details/housemanage/list").navigation();
        HouseManageListActivity manage = openNext(HouseManageListActivity.class);
        tap(manage.findViewById(R.id.house_manage_mine_ll));
        RecyclerView houses = manage.findViewById(R.id.house_manage_house_list_rv);
        TestServer.await(() -> HouseManageScreens.estates(houses).contains("古北国际花园"));
        View row = Screens.row(houses, R.id.mTvName, "古北国际花园");
        assertEquals(Arrays.asList("南北通透", "业主自住，诚心出售"), Arrays.asList(((TextView) row.findViewById(R.id.mTvTrait))
                .getText().toString(), ((TextView) row.findViewById(R.id.mTvContent)).getText().toString()));

        PublishPropertyActivity edit = editForm(1, house.get("id").getAsLong());
        assertEquals("1203", text(edit, R.id.sell_houses_number_name_tv));
        assertEquals(Arrays.asList("满五唯一", "近地铁"), chosen(edit.findViewById(R.id.sell_houses_feature_rv)));
        assertEquals("南北通透", text(edit, R.id.sell_houses_point_tv));
        assertEquals(Arrays.asList("精装", "南北"), Arrays.asList(text(edit, R.id.sell_houses_fitment_tv),
                text(edit, R.id.sell_houses_orientation_tv)));
        type(edit, R.id.sell_houses_price_edt, "860");
        tap(edit.findViewById(R.id.add_store_bank_card_bg));
        TestServer.await(edit::isFinishing);
        assertEquals("860万", house.get("totalPrice").getAsString());
        assertEquals("业主自住，诚心出售", house.get("remark").getAsString());
        assertEquals("87755", house.get("price").getAsString());
    }

    /** The form's page of that kind (its chip's label and place), slid in, with a photo and 古北国际花园 picked. */
    private static View page(PublishPropertyActivity screen, String kind, int place, int photos, int community) throws IOException {
        tap((View) Screens.shown(screen.findViewById(R.id.publish_property_smart_ly), kind).getParent());
        ViewPager pages = screen.findViewById(R.id.publish_property_view_pager);
        View page = ((TabLayoutNewAdapter) pages.getAdapter()).getItem(place).getView();
        TestServer.await(() -> {
            pages.computeScroll(); // as the frames drawn meanwhile move it
            return page.getLeft() == pages.getScrollX();
        });
        addPhoto(screen, page.findViewById(photos));
        pickCommunity(screen, page.findViewById(community));
        return page;
    }

    /** Publishes the page's form; the new listing in 古北国际花园 opened in its details (of that showType). */
    private static BusinessHouseShowActivity publishAndOpen(PublishPropertyActivity screen, View page, int showType) {
        tap(page.findViewById(R.id.add_store_bank_card_bg));
        TestServer.await(screen::isFinishing);
        JsonObject house = TestServer.get().store().find("houses", "estateName", "古北国际花园");
        ARouter.getInstance().build("/details/business_house_show").withInt("showType", showType)
                .withInt("releaseId", house.get("id").getAsInt()).navigation();
        return Screens.start(nextOf(BusinessHouseShowActivity.class));
    }

    @Test
    public void aShopIsPublishedWithoutBuildingAndDoorAndItsDetailsShowWhatTheFormSaid() throws IOException {
        PublishPropertyActivity screen = HouseManageScreens.publishForm();
        View shop = page(screen, "商铺", 1, R.id.store_property_fragment_photo_recycler, R.id.sell_store_name_tv);
        ((EditText) shop.findViewById(R.id.sell_store_covered_area_edt)).setText("50");
        ((EditText) shop.findViewById(R.id.sell_store_expect_price_edt)).setText("300");
        ((EditText) shop.findViewById(R.id.sell_store_point_tv)).setText("临街旺铺");
        ((EditText) shop.findViewById(R.id.sell_store_property_description_edt)).setText("人流量大，适合餐饮");
        View features = shop.findViewById(R.id.sell_store_feature_rv);
        View facilities = shop.findViewById(R.id.sell_store_facility_rv);
        TestServer.await(() -> Screens.shows(features, "临街") && Screens.shows(facilities, "停车位"));
        tap(Screens.showing(features, "临街"));
        tap(Screens.showing(features, "人流量大"));
        tap(Screens.showing(facilities, "停车位"));
        BusinessHouseShowActivity details = publishAndOpen(screen, shop, 2);
        assertEquals("2", TestServer.get().store().find("houses", "estateName", "古北国际花园").get("type").getAsString());
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "临街旺铺"));
        assertEquals("临街旺铺", text(details, R.id.business_house_details_title));
        assertEquals("人流量大，适合餐饮", text(details, R.id.business_house_detail_remark_tv));
        assertEquals("60000元/㎡", text(details, R.id.business_house_details_price));
        assertEquals("", text(details, R.id.shops_house_property_fee_content_tv)); // none given: no number, no unit
        // its features and facilities as the form picked them
        View shown = details.findViewById(R.id.secondhouse_feature_recyclerView);
        assertTrue(Screens.shows(shown, "临街") && Screens.shows(shown, "人流量大"));
        TestServer.await(() -> Screens.shows(details.findViewById(R.id.shops_assort_recyclerView), "停车位"));
        // and its edit form checks both features again
        PublishPropertyActivity edit = editForm(2, published());
        assertEquals(Arrays.asList("临街", "人流量大"), chosen(edit.findViewById(R.id.sell_store_feature_rv)));
    }

    @Test
    public void anOfficeGetsItsTotalFromItsUnitPriceAndItsUnitInGuessYouLike() throws IOException {
        PublishPropertyActivity screen = HouseManageScreens.publishForm();
        View office = page(screen, "商务楼", 2, R.id.business_building_fragment_photo_recycler, R.id.business_building_name_tv);
        ((EditText) office.findViewById(R.id.business_building_covered_area_edt)).setText("200");
        ((EditText) office.findViewById(R.id.business_building_expect_price_edt)).setText("26000");
        ((EditText) office.findViewById(R.id.business_building_property_fee_edt)).setText("18");
        tap(office.findViewById(R.id.business_building_whether_separated_tv));
        tap(office.findViewById(R.id.add_store_bank_card_bg));
        TestServer.await(screen::isFinishing);
        // published with no 等级, it opens in its edit form, which gives it one
        PublishPropertyActivity edit = editForm(3, published());
        tap(edit.findViewById(R.id.business_yi_tv));
        BusinessHouseShowActivity details = publishAndOpen(edit, edit.getWindow().getDecorView(), 3);
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "520万元"));
        assertEquals(Arrays.asList("18元/㎡·月", "乙", "是"), Arrays.asList(text(details, R.id.business_house_property_fee_content_tv),
                text(details, R.id.business_house_details_label_level), text(details, R.id.business_house_division_content_tv)));
        tap(details.findViewById(R.id.business_house_details_guess_you_like_tv));
        RecyclerView liked = openNext(GuessYouLikeListActivity.class).findViewById(R.id.community_list_rv);
        TestServer.await(() -> !Screens.column(liked, R.id.tvAllprice).isEmpty());
        assertEquals(Arrays.asList("26000", "元/㎡", "520万"), Arrays.asList(Screens.column(liked, R.id.tvPrice).get(0),
                Screens.column(liked, R.id.tvDanWei).get(0), Screens.column(liked, R.id.tvAllprice).get(0)));
    }

    @Test
    public void aSeededShopIsEditedInItsEstate() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        PublishPropertyActivity edit = editForm(2, 3);
        assertEquals("静安商业广场", text(edit, R.id.sell_store_name_tv));
        assertEquals("12", text(edit, R.id.sell_store_property_fee_edt)); // beside its unit 元/㎡·月
        ((EditText) edit.findViewById(R.id.sell_store_expect_price_edt)).setText("1150");
        tap(edit.findViewById(R.id.add_store_bank_card_bg));
        TestServer.await(edit::isFinishing);
        JsonObject house = TestServer.get().store().find("houses", "id", "3");
        assertEquals("1150万", house.get("totalPrice").getAsString());
        assertEquals("静安区", house.get("areaAddress").getAsString());
    }
}
