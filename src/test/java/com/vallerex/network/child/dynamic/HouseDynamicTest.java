package com.vallerex.network.child.dynamic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.dynamic.activity.DynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J029: the listing details' 房源动态 route opens the posts about that listing, newest first; a
 * like reaches the server and shows on the row.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDynamicTest {

    @Test
    public void theListingsPostsAreListedAndALikeReachesTheServer() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // as RentHouseShowActivity opens it for listing 2
        ARouter.getInstance().build("/find/mine/FIND_HOUSE_DYNAMIC").withString("buildingGroupId", "2")
                .withInt("infoType", 2).navigation();
        Intent opened = Screens.startedNext();
        assertEquals(DynamicActivity.class.getName(), opened.getComponent().getClassName());
        DynamicActivity screen = Robolectric.buildActivity(DynamicActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.child_recycler_view);
        TestServer.await(() -> list.getChildCount() >= 2);
        assertEquals("陆家嘴江景两房出租，拎包入住。", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        assertEquals("陆家嘴这套两房本周可随时看房。", ((TextView) list.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());

        list.getChildAt(1).findViewById(R.id.tvZanNums).performClick();

        TestServer.await(() -> "赞 1".equals(((TextView) list.getChildAt(1).findViewById(R.id.tvZanNums)).getText().toString()));
        assertTrue(TestServer.get().data("likes").stream().anyMatch(like -> like.get("accountId").getAsInt() == 1
                && like.get("targetType").getAsInt() == 1 && like.get("targetId").getAsInt() == 5));
    }
}
