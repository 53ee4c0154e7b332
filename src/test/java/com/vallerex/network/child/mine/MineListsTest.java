/*
 * Exercises the mine tab's own lists against TestServer. Some screens are reached by tapping on a
 * MainActivity built fresh by mineTab, and others are built directly: CouponFragment in a plain
 * FragmentActivity, VisitorListActivity by its intent. Some tests first change server state
 * through another screen, such as subscribing or claiming a coupon on a building's details. They
 * then check that the list reads that change back. Tests that call TestServer.reset and loginAs
 * start from seeded data; the others see whatever the server holds. drawnUntil lets the visitor
 * pager's page change finish by drawing frames while it waits.
 */
package com.vallerex.network.child.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.R;
import com.google.gson.JsonObject;
import com.taltanor.ui.activity.ChatSecretMessageActivity;
import com.vallerex.network.child.mine.activity.SubscribeActivity;
import com.vallerex.network.child.mine.activity.VisitorListActivity;
import com.vallerex.network.child.mine.adapter.SubscribeAdapter;
import com.vallerex.network.child.mine.fragment.CouponFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import details.ui.HousingDetailsActivity2;
import lmy.com.utilslib.bean.child.CouponBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.CollectBean;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The mine tab's own lists: the buildings the broker subscribed to (one subscribed on its
 * details first); its coupons, one claimed on a building's details (the fragment has no host
 * screen in the tree: here in a plain one, with its "tag" argument); the
 * visitors of its shares (nothing in the tree opens that screen: here by its intent) and a
 * chat with one.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /** The mine tab of the logged-in account, on a new main screen (the stand-in as it is). */
    private static View mineTab() {
        // Each call builds a new MainActivity; setup runs it through create, start and resume so
        // its views exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(Screens.showing(main.findViewById(R.id.main_bottom_tab), "我的"));
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // The tab's fragment is taken from page index 4 of the pager's adapter, and its view is
        // what callers search.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
    }

    @Test
    public void aBuildingSubscribedOnItsDetailsLeadsMySubscriptions() {
        HousingDetailsActivity2 details = Screens.buildingDetails("虹桥璟园");
        Screens.tap(details.findViewById(R.id.subscription_tv));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The three notice options are tapped first and the confirm button last.
        for (int id : new int[]{R.id.favorable_notice_tv, R.id.opening_notice_tv, R.id.booking_notice_tv, R.id.booking_ensure_tv}) {
            Screens.tap(dialog.findViewById(id));
        }
        // The label changing to "已订阅" is the sign that the server stored the subscription.
        TestServer.await(() -> Screens.text(details, R.id.subscription_tv).equals("已订阅"));

        Screens.tap(mineTab().findViewById(R.id.tvDingYue));
        SubscribeActivity screen = Screens.next();
        RecyclerView list = screen.findViewById(R.id.child_recycler_view);
        // More than three items means the three buildings plus the extra item the adapter adds.
        TestServer.await(() -> list.getAdapter().getItemCount() > 3);
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data rather than from drawn rows, so a building scrolled
        // off screen is still counted.
        for (CollectBean building : ((SubscribeAdapter) list.getAdapter()).getData()) {
            names.add(building.getName());
        }
        // The building subscribed just above comes first, ahead of the two seeded ones.
        assertEquals(Arrays.asList("虹桥璟园", "临港海湾城", "滨江壹号院"), names);
        assertEquals("虹桥璟园", Screens.column(list, R.id.tvName).get(0));

        Screens.tap(Screens.row(list, R.id.tvName, "滨江壹号院")); // subscribed in the seeds
        HousingDetailsActivity2 subscribed = Screens.next();
        TestServer.await(() -> Screens.text(subscribed, R.id.subscription_tv).equals("已订阅"));
    }

    private static RecyclerView coupons(int tag) {
        CouponFragment fragment = new CouponFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("tag", tag);
        // CouponFragment reads which list to show from its "tag" argument: 0 shows all coupons,
        // and other values filter by state.
        fragment.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.child_recycler_view);
    }

    @Test
    public void aCouponClaimedOnBuildingDetailsIsAmongMyCoupons() {
        HousingDetailsActivity2 details = Screens.buildingDetails("滨江壹号院");
        TestServer.await(() -> details.findViewById(R.id.coupon_tv) != null && details.findViewById(R.id.coupon_tv).isShown());
        View card = details.findViewById(R.id.coupon_tv);
        // The tap goes to the grandparent of the title, the whole coupon card, because the card is
        // what opens the dialog.
        Screens.tap((View) card.getParent().getParent()); // the coupon card that holds its title row
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_rv) != null);
        RecyclerView offered = ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_rv);
        // The dialog offers two coupons for this building.
        TestServer.await(() -> offered.getChildCount() == 2);
        View held = Screens.row(offered, R.id.coupon_item_describe_tv, "认购时抵扣房款");
        // A coupon the account already holds shows the obtained image, and its claim button is
        // gone.
        assertEquals(View.VISIBLE, held.findViewById(R.id.coupon_item_obtain_img).getVisibility());
        assertEquals(View.GONE, held.findViewById(R.id.coupon_item_obtain_tv).getVisibility());
        View other = Screens.row(offered, R.id.coupon_item_describe_tv, "签约后领取家电");
        Screens.tap(other.findViewById(R.id.coupon_item_obtain_tv));
        // After the claim is tapped, the row shows the obtained image only once the server has
        // replied.
        TestServer.await(() -> other.findViewById(R.id.coupon_item_obtain_img).isShown());
        // The server records the claim as account 1 holding coupon 2.
        assertTrue(TestServer.get().data("accountCoupons").stream().anyMatch(held2 -> held2.get("accountId").getAsInt() == 1
                && held2.get("couponId").getAsInt() == 2));

        RecyclerView mine = coupons(0);
        // Five items are four coupons plus the footer.
        TestServer.await(() -> mine.getAdapter().getItemCount() == 5); // and the footer
        List<String> names = new ArrayList<>();
        // getData is typed by a wildcard, so each item is cast to CouponBean.
        for (Object coupon : ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData()) {
            names.add(((CouponBean) coupon).getName());
        }
        assertTrue(names.toString(), names.contains("家电礼包券"));
    }

    private static RecyclerView shownCoupons(int tag) {
        RecyclerView list = coupons(tag);
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void myCouponsShowEachStateAndFilterByTab() {
        // Resetting and signing in again gives seeded rows, so a coupon claimed in another test
        // cannot change what the rows show.
        TestServer.reset();
        TestServer.loginAs("13800000001");
        RecyclerView all = shownCoupons(0);
        assertEquals("未使用", ((TextView) Screens.row(all, R.id.coupon_item_name_tv, "滨江壹号院")
                .findViewById(R.id.coupon_item_state_tv)).getText().toString());
        assertEquals("已使用", ((TextView) Screens.row(all, R.id.coupon_item_name_tv, "虹桥璟园")
                .findViewById(R.id.coupon_item_state_tv)).getText().toString());
        assertEquals("已过期", ((TextView) Screens.row(all, R.id.coupon_item_name_tv, "西溪云庐")
                .findViewById(R.id.coupon_item_state_tv)).getText().toString());

        // Tag 2 and tag 3 each keep only one state, unlike tag 0, which shows all three states.
        assertEquals(Arrays.asList("已使用"), Screens.column(shownCoupons(2), R.id.coupon_item_state_tv));
        assertEquals(Arrays.asList("已过期"), Screens.column(shownCoupons(3), R.id.coupon_item_state_tv));

        Screens.tap(Screens.row(all, R.id.coupon_item_name_tv, "虹桥璟园"));
        // The opened screen is titled with the building's name, not the coupon's.
        assertEquals("虹桥璟园", Screens.text(Screens.next(), lmy.com.utilslib.R.id.base_title)); // not the coupon's name
    }

    /** Waits, the screen drawn frame by frame as the system draws it (animations advance on draw), until done. */
    private static void drawnUntil(View screen, java.util.function.BooleanSupplier done) {
        View root = screen.getRootView();
        // The bitmap is sized to the root view, which must already have a width and height above
        // zero, or createBitmap throws.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        TestServer.await(() -> {
            // The root is drawn again on each poll, so animations that advance on draw keep moving
            // while the test waits.
            root.draw(canvas);
            return done.getAsBoolean();
        });
    }

    @Test
    public void myVisitorsShowWhoOpenedMySharesAndLeadToAChat() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // The visit is stamped with the current time so it falls on the "today" page. Account 2
        // visits account 1's share of building 4.
        JsonObject now = new JsonObject();
        now.addProperty("shareAccountId", 1);
        now.addProperty("accountId", 2);
        now.addProperty("buildingGroupId", 4);
        now.addProperty("type", "2");
        now.addProperty("createDate", System.currentTimeMillis());
        TestServer.get().data("shareVisits").add(now);
        VisitorListActivity screen = Robolectric.buildActivity(VisitorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitorListActivity.class)).setup().get();
        ViewPager pager = screen.findViewById(R.id.visitor_smart_view_pager);
        RecyclerView all = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.child_recycler_view);
        // Waits for three visits plus the extra item the adapter adds.
        TestServer.await(() -> all.getAdapter().getItemCount() > 3);
        assertEquals(Arrays.asList("分享了您的西溪云庐楼盘", "分享了您的虹桥璟园楼盘", "点击进入了滨江壹号院楼盘"),
                Screens.column(all, R.id.visitor_user_words));

        // At mdpi one dp is one pixel, so a 44dp strip measures 44.
        assertEquals(44, screen.findViewById(R.id.visitor_smart_ly).getHeight()); // a tab strip a finger hits (44dp at mdpi)
        Screens.tap(Screens.showing(screen.findViewById(R.id.visitor_smart_ly), "今日访客"));
        RecyclerView today = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.child_recycler_view);
        // Waits until the today page has rows and the pager has scrolled by exactly one page
        // width, which means the switch to page 1 has finished.
        drawnUntil(pager, () -> today.getAdapter().getItemCount() > 1 && pager.getScrollX() == pager.getWidth());
        // Only the visit added above is from today.
        assertEquals(Arrays.asList("李晓梅"), Screens.column(today, R.id.visitor_user_name));

        Screens.tap(today.getChildAt(0).findViewById(R.id.visitor_user_chat));
        Intent chat = Screens.nextStarted();
        assertEquals(ChatSecretMessageActivity.class.getName(), chat.getComponent().getClassName());
        // Account 2 is the visitor of the visit added above.
        assertEquals(2, chat.getIntExtra("otherAccountId", 0));
    }
}
