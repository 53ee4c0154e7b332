/*
 * Checks which help rows the tutorial screen lists by reading its title column. There are two ways
 * in: the mine tab's picture for the seeded account, and the "/child/new/tutorial" route carrying
 * a "content" topic. loaded waits until adapter items exist and rows are laid out, because
 * Screens.column reads the drawn rows. A matching topic keeps only its rows, and an empty topic
 * gives four rows. A topic that matches nothing leaves the empty-state text.
 */
package com.vallerex.network.child.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.web.ui.AppWebView;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * The beginner tutorial, opened from the mine tab's tutorial picture and, about one topic, by the
 * route the listing screens build; a row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private static RecyclerView loaded(TutorialActivity screen) {
        RecyclerView list = screen.findViewById(R.id.child_recycler_view);
        // Both conditions are needed: the item count can be positive before layout, while column
        // reads the children that layout creates.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void theMineTabsTutorialListsTheHelpAndOpensAPage() {
        View mine = Screens.mineTab("13800000001");
        TestServer.await(() -> !"-1".equals(SPUtils.getBindWeChat())); // the mine tab has loaded the account
        Screens.tap(mine.findViewById(R.id.iv));
        TutorialActivity screen = Screens.openNext(TutorialActivity.class);
        RecyclerView list = loaded(screen);
        // the seeded account is a strategic partner: its tutorial is the partners' help
        assertEquals(Arrays.asList("战略合作伙伴指南", "合作楼盘房源上架", "邀请好友赚奖励", "预约带看说明"),
                Screens.column(list, R.id.tutorial_rmd_head_title));
        TestServer.await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.tutorial_rmd_head_image)).getDrawable()
                .getIntrinsicWidth() != 24); // its served picture, not the 24 px placeholder

        // Tapping the second laid-out row opens AppWebView with that row's page passed in
        // "pagerUrl".
        Screens.tap(list.getChildAt(1));
        Intent page = Screens.nextStarted();
        assertEquals(AppWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.app.example/help/6", page.getStringExtra("pagerUrl"));
    }

    @Test
    public void aTopicShowsOnlyItsShownHelp() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // This test resets and logs in itself because it enters through the router, which needs no
        // screen already open.
        ARouter.getInstance().build("/child/new/tutorial").withString("content", "房源").navigation();
        RecyclerView list = loaded(Screens.openNext(TutorialActivity.class));
        assertEquals(Arrays.asList("如何发布房源"), Screens.column(list, R.id.tutorial_rmd_head_title));
        // An empty "content" filters nothing, and the four rows it returns differ from the mine
        // tab's list in the test above.
        ARouter.getInstance().build("/child/new/tutorial").withString("content", "").navigation();
        assertEquals(Arrays.asList("新手入门：如何报备客户", "如何发布房源", "邀请好友赚奖励", "预约带看说明"),
                Screens.column(loaded(Screens.openNext(TutorialActivity.class)), R.id.tutorial_rmd_head_title));

        // A topic matching no help row leaves the list empty, so the await searches the whole
        // decor view for "暂无数据".
        ARouter.getInstance().build("/child/new/tutorial").withString("content", "贷款").navigation();
        TutorialActivity none = Screens.openNext(TutorialActivity.class);
        TestServer.await(() -> Screens.shows(none.getWindow().getDecorView(), "暂无数据"));
    }
}
