/*
 * Traces the one-second guard. The first call passes. Exactly 1000 ms later it is a repeat, since
 * the bound is inclusive. One more ms passes and restarts the window, so an immediate call is a
 * repeat again.
 */
package com.selnono.xiaomi.boot.ad.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CommUtilsTest {

    @Test
    public void letsThroughTheFirstCallAndThoseMoreThanASecondAfterTheLastLetThrough() {
        assertFalse(CommUtils.isRepeatClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertTrue(CommUtils.isRepeatClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(CommUtils.isRepeatClick());
        assertTrue(CommUtils.isRepeatClick());
    }
}
