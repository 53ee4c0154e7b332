/*
 * Runs two scenarios against the seeded test server. The first opens a booker's own viewing,
 * checks the chat and call buttons, and cancels with a reason. It then logs in as another account
 * and posts to comfirmFroespeak directly to show the cancelled booking can no longer be confirmed.
 * The second reaches a shared-market listing through the mine tab and books a viewing, hitting
 * validation once for each missing field. It then checks the stored booking, the success page's
 * list and both tabs of the records page. The stub.location system property supplies a location to
 * the market screens and is cleared by the @After method.
 */
package details.ui.activity.forespeak;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.model_housing_details.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import details.sharehouse.SecondDetailHouseActivity_Share;
import details.sharehouse.SuperHouseListActivity;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.utils.SPUtils;
import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;
import testsupport.Viewings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * A house viewing appointment, opened from the report history's second-hand bookings and
 * cancelled there by its booker; a new one booked from a listing of the shared-house market with its
 * date and place. The
 * booking's success page and the viewing records and purchase intentions it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseForespeakTest {

    /**
     * Looks a booking up by id in the server's houseBookings data; Optional.get throws
     * NoSuchElementException when no id matches, which fails the test.
     */
    private static JsonObject booking(int id) {
        return TestServer.get().data("houseBookings").stream()
                .filter(booking -> booking.get("id").getAsInt() == id).findFirst().get();
    }

    /** The appointment statuses of the rows a list holds. */
    private static List<String> statuses(RecyclerView list) {
        // Each adapter row is cast to EstateListBean, so a list holding another row type fails
        // with ClassCastException.
        List<String> statuses = new java.util.ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            statuses.add(((EstateListBean) row).getStatus());
        }
        return statuses;
    }

    @Test
    public void theBookerOpensAViewingFromTheReportHistoryAndCancelsIt() {
        HouseForespeakActivity viewing = Viewings.viewing("13800000001", "陈思远");
        // The location text only fills once the detail request has answered, so the assertions
        // that follow see loaded data.
        TestServer.await(() -> text(viewing, R.id.house_forespeak_location_tv).equals("闵行区申长路500弄 小区门口"));
        assertEquals("虹桥新城", text(viewing, R.id.mTvName));
        assertEquals(View.GONE, viewing.findViewById(R.id.mTvBottomSure).getVisibility());
        // 消息 and 电话 beside the booker: his own booking takes no chat; the call dials his phone
        tap(viewing.findViewById(R.id.mImgMsg));
        assertEquals("不能跟自己聊天", ShadowToast.getTextOfLatestToast());
        // Without this grant the phone button would ask for permission instead of starting the
        // dial intent.
        shadowOf(viewing.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(viewing.findViewById(R.id.mImgPhone));
        // The started intent's data is a tel: URI carrying the booker's own number.
        assertEquals("tel:13800000001", Screens.startedNext().getDataString());

        tap(viewing.findViewById(R.id.mTvBottomCancle));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.basis_dialog_content_et)).setText("客户临时有事");
        tap(reason.findViewById(R.id.basis_dialog_sure));
        // The toast comes after the server answers, so the stored status is read only once the
        // cancel has landed; 2 is the cancelled status here.
        TestServer.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, booking(1).get("inspectionStatus").getAsInt());
        // The bottom action bar disappears once the page reflects the cancellation.
        TestServer.await(() -> viewing.findViewById(R.id.house_forespeak_bottom_ll).getVisibility() == View.GONE);

        // SPUtils now returns the second account's id and token, which the raw request below
        // carries.
        TestServer.loginAs("13800000002");
        JsonObject again = new JsonObject();
        again.addProperty("accountId", SPUtils.getAccountId());
        again.addProperty("loginToken", SPUtils.getLoginToKen());
        again.addProperty("id", 1);
        // The endpoint name is spelled as the server routes it; the reply's msg refuses
        // confirmation of a booking in its current state.
        assertEquals("当前状态不能确认", TestServer.post("comfirmFroespeak", again).get("msg").getAsString());
    }

    @After
    public void forgetTheLocation() {
        // Clearing the property keeps the stubbed location from leaking into later tests.
        System.clearProperty("stub.location");
    }

    @Test
    public void aBookingNeedsItsDateAndPlace() {
        // 预约看房 on a listing of the shared-house market (the mine tab's 共享房源)
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区");
        // The mine tab is built for the second account; the button id comes from another module's
        // R class.
        tap(Screens.mineTab("13800000002").findViewById(com.vallerex.network.child.R.id.tvRongYuBang));
        SuperHouseListActivity market = Screens.openNext(SuperHouseListActivity.class);
        // The first visit's hint overlay must be dismissed before the pager behind it is used.
        tap(market.findViewById(R.id.ivTiShi)); // the first visit's hint, tapped away
        ViewPager pager = market.findViewById(R.id.collect_smart_view_pager);
        // The first page's fragment view holds the second-hand listing list.
        RecyclerView listings = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.second_house_list_rv);
        TestServer.await(() -> Screens.shows(listings, "世纪公园 精装三房 南北通透"));
        tap(Screens.rowOf(Screens.shown(listings, "世纪公园 精装三房 南北通透")));
        SecondDetailHouseActivity_Share details = Screens.openNext(SecondDetailHouseActivity_Share.class);
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "王建国"));
        tap(details.findViewById(R.id.business_house_bottom_right_tv));
        HouseForespeakActivity booking = Screens.next();
        // The dialog closes when the detail request, made for a booking that does not exist yet,
        // is answered; the toast check shows that answer did not report a missing booking.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing()); // its detail request, for no booking yet, answered
        assertNotEquals("预约不存在", ShadowToast.getTextOfLatestToast());
        tap(booking.findViewById(R.id.mTvSendOrder));
        // Validation checks the time first; the place is only checked once a time is set.
        assertEquals("预约时间不能为空", ShadowToast.getTextOfLatestToast());

        tap(booking.findViewById(R.id.house_forespeak_time_ll));
        // Confirming the date dialog unchanged accepts its preselected date.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.data_dialog_sure));
        tap(booking.findViewById(R.id.mTvSendOrder));
        assertEquals("地点不能为空", ShadowToast.getTextOfLatestToast());

        tap(booking.findViewById(R.id.house_forespeak_location_ll));
        Intent picker = Screens.startedNext();
        // The location picker's answer arrives as an address extra on a RESULT_OK intent.
        shadowOf(booking).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", "西湖区文三路 小区南门"));
        ((EditText) booking.findViewById(R.id.house_forespeak_person_num_et)).setText("3");
        tap(booking.findViewById(R.id.mTvSendOrder));
        Intent success = Screens.startedNext();
        assertEquals(HouseForespeakSucActivity.class.getName(), success.getComponent().getClassName());
        // 8 is the id the server gives this new booking over the seeded ones.
        JsonObject made = booking(8);
        assertEquals("西湖区文三路 小区南门", made.get("appointmentAddress").getAsString());
        assertEquals(3, made.get("visitorNum").getAsInt());
        assertEquals(1, made.get("inspectionStatus").getAsInt());
        assertEquals(1, made.get("sex").getAsInt()); // as the report history's rows read it

        HouseForespeakSucActivity booked = Screens.start(success);
        RecyclerView others = booked.findViewById(R.id.house_forespeak_list_rv);
        List<?> shown = ((BaseQuickAdapter<?, ?>) others.getAdapter()).getData();
        // The success page lists five other listings, led by the named estate.
        assertEquals(5, shown.size());
        assertEquals("静安商业广场", ((EstateListBean) shown.get(0)).getEstateName());
        tap(booked.findViewById(R.id.house_forespeak_check_tv));
        HouseForespeakListActivity records = Screens.next();
        RecyclerView rows = records.findViewById(R.id.house_forespeak_rv);
        // The rows load asynchronously; the test waits for all three before comparing their
        // statuses in order.
        TestServer.await(() -> statuses(rows).size() == 3);
        assertEquals(List.of("1", "1", "2"), statuses(rows));
        assertEquals("预约看房", Screens.column(rows, R.id.de_adapter_forespeak_state_tv).get(0));

        tap(records.findViewById(R.id.house_forespeak_house_buy_ll));
        // The purchase-intention tab reloads the same list with only the two rows in status 1.
        TestServer.await(() -> statuses(rows).equals(List.of("1", "1")));
        // the 购房意向 are bookings of her own listings (the rental and the second-hand one)
        assertEquals(List.of("联洋花园", "虹桥新城"), ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream()
                .map(row -> ((EstateListBean) row).getEstateName()).collect(java.util.stream.Collectors.toList()));
    }
}
