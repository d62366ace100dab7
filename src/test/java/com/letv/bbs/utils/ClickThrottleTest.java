/*
 * Moves Robolectric's system clock in set steps and checks whether ClickThrottle reports each call
 * as a fast double click.
 */
package com.letv.bbs.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A second tap within half a second on the add-picture slot is ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickThrottleTest {

    @Test
    public void onlyTapsWithinHalfASecondAreFast() {
        // The first call comes one second into the clock, so it counts as a normal click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(ClickThrottle.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        // 499 ms after the previous call is inside the half-second window.
        assertTrue(ClickThrottle.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // Another 500 ms later, the call is no longer counted as fast.
        assertFalse(ClickThrottle.isFastDoubleClick());
    }
}
