package com.vallerex.network.child.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.CollectBean;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * The mine tab's own lists: J070 the buildings the broker subscribed to; J071 its coupons (the
 * fragment has no host screen in the tree: here in a plain one, with its "tag" argument); J072
 * the visitors of its shares (nothing in the tree opens that screen: here by its intent) and a
 * chat with one.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    @Test
    public void mySubscriptionsShowTheBookedBuildingsNewestFirst() {
        View mine = Screens.mineTab("13800000001");
        Screens.tap(mine.findViewById(R.id.tvDingYue));
        SubscribeActivity screen = Screens.next();
        RecyclerView list = screen.findViewById(R.id.child_recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() > 2);

        assertEquals(Arrays.asList("临港海湾城"), Screens.column(list, R.id.tvName));
        List<String> names = new ArrayList<>();
        for (CollectBean building : ((SubscribeAdapter) list.getAdapter()).getData()) {
            names.add(building.getName());
        }
        assertEquals(Arrays.asList("临港海湾城", "滨江壹号院"), names);
    }

    private static RecyclerView coupons(int tag) {
        CouponFragment fragment = new CouponFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("tag", tag);
        fragment.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.child_recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void myCouponsShowEachStateAndFilterByTab() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        RecyclerView all = coupons(0);
        assertEquals("未使用", ((TextView) Screens.row(all, R.id.coupon_item_name_tv, "滨江壹号院")
                .findViewById(R.id.coupon_item_state_tv)).getText().toString());
        assertEquals("已使用", ((TextView) Screens.row(all, R.id.coupon_item_name_tv, "虹桥璟园")
                .findViewById(R.id.coupon_item_state_tv)).getText().toString());
        assertEquals("已过期", ((TextView) Screens.row(all, R.id.coupon_item_name_tv, "西溪云庐")
                .findViewById(R.id.coupon_item_state_tv)).getText().toString());

        assertEquals(Arrays.asList("已使用"), Screens.column(coupons(2), R.id.coupon_item_state_tv));
        assertEquals(Arrays.asList("已过期"), Screens.column(coupons(3), R.id.coupon_item_state_tv));
    }

    @Test
    public void myVisitorsShowWhoOpenedMySharesAndLeadToAChat() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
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
        RecyclerView all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.child_recycler_view);
        TestServer.await(() -> all.getAdapter().getItemCount() > 3);
        assertEquals(Arrays.asList("分享了您的西溪云庐楼盘", "分享了您的虹桥璟园楼盘", "点击进入了滨江壹号院楼盘"),
                Screens.column(all, R.id.visitor_user_words));

        Screens.tap(Screens.showing(screen.findViewById(R.id.visitor_smart_ly), "今日访客"));
        RecyclerView today = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.child_recycler_view);
        TestServer.await(() -> today.getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("李晓梅"), Screens.column(today, R.id.visitor_user_name));

        Screens.tap(today.getChildAt(0).findViewById(R.id.visitor_user_chat));
        Intent chat = Screens.nextStarted();
        assertEquals(ChatSecretMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("otherAccountId", 0));
    }
}
