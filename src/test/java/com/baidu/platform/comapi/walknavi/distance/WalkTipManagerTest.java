package com.baidu.platform.comapi.walknavi.distance;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The walk tips map a distance to a level and a multiple, and tell the listener only when
 * the level changes.
 */
public class WalkTipManagerTest {

    @Test
    public void aDistanceGivesItsLevelAndMultipleAndOnlyANewLevelIsTold() {
        WalkTipManager tips = WalkTipManager.getInstance();
        WalkTipManager.lastTipLevel = -1;
        List<String> told = new ArrayList<>();
        WalkTipManager.TipListener listener = (level, multiple) -> told.add(level + "x" + multiple);

        for (int distance : new int[]{457, 95, 350, 5, 1, 0, 15}) {
            tips.notifyTipChange(distance, listener);
        }

        // 457: 450 = 90 x 5; 95 keeps level 10; 350 = 70 x 5; 5 m: level 1; 1 m and 0: no tip; 15 m: level 3
        assertEquals(Arrays.asList("10x5", "8x5", "1x2", "-1x0", "3x1"), told);
        assertEquals(-1, tips.getTipIcon(16));
    }
}
