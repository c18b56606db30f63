/*
 * Drives a real View's click path under Robolectric's controlled clock to check that a
 * ThrottledClickListener subclass lets through only clicks spaced at least its interval apart.
 * Counting records each doClick that passes the throttle. ShadowSystemClock is advanced between
 * performClick calls, so the gaps are exact rather than wall-clock.
 */
package com.ss.android.ugc.aweme.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ss.android.ugc.aweme.ThrottledClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Clicks closer together than the interval are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractClickListenerTest {

    private static final class Counting extends ThrottledClickListener {
        int clicks;

        Counting(long interval) {
            super(interval);
        }

        @Override
        public void doClick(View view) {
            clicks++;
        }
    }

    @Test
    public void quickSecondClickIsDroppedAndALaterOneGoesThrough() {
        View view = new View(RuntimeEnvironment.getApplication());
        Counting listener = new Counting(600L);
        view.setOnClickListener(listener);

        view.performClick();
        // At 599 ms the gap is one short of the 600 ms interval, so the count stays 1. One more
        // millisecond reaches exactly 600, which does get through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(599));
        view.performClick();
        assertEquals(1, listener.clicks);

        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, listener.clicks);
    }
}
