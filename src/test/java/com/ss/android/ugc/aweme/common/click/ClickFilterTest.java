package com.ss.android.ugc.aweme.common.click;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A second tap on a view within the interval is a double click; one after it, or on another view,
 * is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickFilterTest {
    @Test
    public void aTapWithinTheIntervalOfTheLastOnTheSameViewIsADoubleClick() {
        View button = new View(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());

        assertFalse(ClickFilter.isDoubleClick(button));
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(ClickFilter.isDoubleClick(button));
        assertFalse(ClickFilter.isDoubleClick(other));

        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickFilter.INTERVAL));
        assertFalse(ClickFilter.isDoubleClick(button));
    }
}
