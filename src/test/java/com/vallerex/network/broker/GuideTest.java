package com.vallerex.network.broker;

import android.content.Context;

import com.vallerex.network.broker.view.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The guide screen shows its page and marks the guide as shown in the app's settings. Nothing
 * in the app opens this screen or reads the mark, so it stays outside the start chain.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void theGuideScreenShowsItsPageAndMarksTheGuideShown() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        assertFalse(guide.isFinishing());
        assertTrue(Screens.shows(guide.getWindow().getDecorView(), "欢迎使用经纪人版"));
        assertEquals("引导页", RuntimeEnvironment.getApplication()
                .getSharedPreferences("BROKER", Context.MODE_PRIVATE).getString("guide", null));
    }
}
