package com.vallerex.network.child.mine;

import android.content.Intent;

import com.vallerex.network.child.mine.activity.ReportedRecordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/**
 * J060: the report records' title bar (base_title_activity.xml) without a right text: its help
 * picture stays at the right end, the back arrow closes the screen and the picture opens the
 * tutorial.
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
        assertEquals(bar.getWidth(), add.getRight());

        tap(add);
        assertTrue(Screens.nextStarted().getComponent().getClassName().endsWith("TutorialActivity"));
        tap(records.findViewById(lmy.com.utilslib.R.id.base_back));
        assertTrue(records.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
