/*
 * Opens the broker's record list with a freshly reset server and the seeded login, then drives its
 * title bar. It first checks where the title bar's picture sits. It then taps the picture once for
 * each stored "strategic" value and checks the tutorial that opens. Finally it taps back. SPUtils
 * is written before each tap, so the tutorial started by that tap reads that value; both passes
 * must show the same single help row.
 */
package com.vallerex.network.child.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.ReportedRecordListActivity;
import com.vallerex.network.child.mine.activity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import lmy.com.utilslib.utils.SPUtils;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/**
 * The report records' title bar (base_title_activity.xml) without a right text: its help
 * picture stays at the right end, the back arrow closes the screen and the picture opens the
 * tutorial about 预约.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTitleBarTest {

    @Test
    public void backClosesAndTheHelpPictureOpensTheTutorial() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ReportedRecordListActivity records = Robolectric.buildActivity(ReportedRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportedRecordListActivity.class)).setup().get();
        android.view.View add = records.findViewById(lmy.com.utilslib.R.id.base_add);
        android.view.View bar = records.findViewById(lmy.com.utilslib.R.id.base_toolbar);
        // The picture's right edge equals the toolbar's width, so it sits flush at the bar's end
        // with nothing to its right.
        assertEquals(bar.getWidth(), add.getRight());

        for (String strategic : new String[]{"0", "2"}) { // the help of a plain and of a strategic partner's account
            SPUtils.putString("strategic", strategic);
            tap(add);
            // The records screen stays open under each tutorial, so the same picture can be tapped
            // again in the next pass of the loop.
            RecyclerView help = Screens.openNext(TutorialActivity.class).findViewById(R.id.child_recycler_view);
            TestServer.await(() -> help.getChildCount() > 0);
            assertEquals(Arrays.asList("预约带看说明"), Screens.column(help, R.id.tutorial_rmd_head_title));
        }
        tap(records.findViewById(lmy.com.utilslib.R.id.base_back));
        assertTrue(records.isFinishing());
        // Null means the back arrow only finished the screen and started no other activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
