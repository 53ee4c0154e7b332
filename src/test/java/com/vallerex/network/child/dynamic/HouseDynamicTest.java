/*
 * Drives two dynamics screens under Robolectric against the in-process TestServer. Each test
 * resets the server and logs in account 13800000001 before any screen opens. The first test
 * follows the listing's route and checks which activity the recorded intent names. It then builds
 * that activity from the intent and reads the posts by position. The second builds the city's
 * public screen straight from an intent, narrows it to one building type, then clears the filter.
 * Both end with a like, checked on the row's label and in the server's "likes" data.
 */
package com.vallerex.network.child.dynamic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.dynamic.activity.DynamicActivity;
import com.vallerex.network.child.dynamic.activity.PublicDynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import lmy.com.utilslib.app.InitApplication;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The listing details' 房源动态 route opens the posts about that listing, newest first; a
 * like reaches the server and shows on the row. The city's public dynamics, narrowed by
 * building type, a like on one.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDynamicTest {

    @Test
    public void theListingsPostsAreListedAndALikeReachesTheServer() {
        // Reset comes before login so that likes or sessions from an earlier test cannot show up
        // in this one.
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // as RentHouseShowActivity opens it for listing 2
        ARouter.getInstance().build("/find/mine/FIND_HOUSE_DYNAMIC").withString("buildingGroupId", "2")
                .withInt("infoType", 2).navigation();
        // The route only records the intent it would start, so the test takes it and builds the
        // activity from exactly those extras.
        Intent opened = Screens.startedNext();
        assertEquals(DynamicActivity.class.getName(), opened.getComponent().getClassName());
        DynamicActivity screen = Robolectric.buildActivity(DynamicActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.child_recycler_view);
        // Rows arrive after the server replies, and getChildAt returns null until they are laid
        // out, so the test waits for two children before reading positions 0 and 1.
        TestServer.await(() -> list.getChildCount() >= 2);
        assertEquals("陆家嘴江景两房出租，拎包入住。", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        assertEquals("陆家嘴这套两房本周可随时看房。", ((TextView) list.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());

        // Position 1 is the older of the two posts, and its like label doubles as the like button.
        Screens.tap(list.getChildAt(1).findViewById(R.id.tvZanNums));

        // The label changes only after the server answers, so the test polls the same row instead
        // of asserting at once.
        TestServer.await(() -> "赞 1".equals(((TextView) list.getChildAt(1).findViewById(R.id.tvZanNums)).getText().toString()));
        // targetId 5 ties the stored like to the second post; both tests expect targetType 1 for a
        // like on a post.
        assertTrue(TestServer.get().data("likes").stream().anyMatch(like -> like.get("accountId").getAsInt() == 1
                && like.get("targetType").getAsInt() == 1 && like.get("targetId").getAsInt() == 5));
    }

    /** The city's public dynamics (nothing in the tree opens that screen: by its intent). */
    @Test
    public void theCitysPublicDynamicsAreNarrowedByTypeAndLiked() {
        // The screen's requests use the city held in this static field, so the field is set before
        // the activity is built.
        InitApplication.cityId = 1;
        TestServer.reset();
        TestServer.loginAs("13800000001");
        PublicDynamicActivity screen = Robolectric.buildActivity(PublicDynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicDynamicActivity.class)).setup().get();
        View page = screen.getWindow().getDecorView();
        // A one-slot array lets the lambda keep the list it finds, since a lambda can only capture
        // effectively final locals.
        RecyclerView[] shown = new RecyclerView[1];
        // The recycler may not exist until the page inflates, so the wait also checks for null,
        // three adapter items and at least one laid-out child.
        TestServer.await(() -> (shown[0] = screen.findViewById(R.id.child_parent_recycler_view)) != null
                && shown[0].getAdapter().getItemCount() == 3 && shown[0].getChildCount() > 0);
        RecyclerView list = shown[0];
        // The first ImageView inside the banner has a drawable only once the banner's images are
        // loaded, so later checks do not race that request.
        TestServer.await(() -> Screens.first(screen.findViewById(R.id.banner), ImageView.class).getDrawable() != null); // served
        // The first two rows are compared in order; the third is found by its text rather than by
        // position.
        assertEquals(Arrays.asList("滨江壹号院样板间开放，欢迎带客看房！", "陆家嘴江景两房出租，拎包入住。"),
                Screens.column(list, R.id.tvContent).subList(0, 2));
        Screens.row(list, R.id.tvContent, "陆家嘴这套两房本周可随时看房。");

        Screens.tap(Screens.shown(page, "类型"));
        RecyclerView types = screen.findViewById(R.id.build_types_recycle);
        TestServer.await(() -> Screens.shows(types, "商铺"));
        Screens.tap(Screens.rowOf(Screens.shown(types, "商铺")));
        // Tapping build_types_dome applies the chosen type; under 商铺 no post matches, so the list
        // shows its empty label.
        Screens.tap(screen.findViewById(R.id.build_types_dome));
        TestServer.await(() -> Screens.shows(list, "暂无动态"));

        // Picking 不限 and confirming again brings the list back to all three posts.
        Screens.tap(Screens.shown(page, "类型"));
        Screens.tap(Screens.rowOf(Screens.shown(types, "不限")));
        Screens.tap(screen.findViewById(R.id.build_types_dome));
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // One tap must bring this post to 赞 2, so its seeded data already carries one like.
        Screens.tap(Screens.row(list, R.id.tvContent, "滨江壹号院样板间开放，欢迎带客看房！").findViewById(R.id.tvZanNums));
        TestServer.await(() -> Screens.shows(list, "赞 2"));
        // targetId 1 identifies the 滨江壹号院 post just liked.
        assertTrue(TestServer.get().data("likes").stream().anyMatch(like -> like.get("accountId").getAsInt() == 1
                && like.get("targetType").getAsInt() == 1 && like.get("targetId").getAsInt() == 1));
    }
}
