/*
 * One Robolectric test checks the static StickerCounter: it increments the count until it reaches
 * the starting threshold, then one more increment raises the threshold and its live data by 50.
 * Because the counter's state is static, the test reads the starting threshold instead of assuming
 * one.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The limit on info stickers in one edit: it grows by 50 each time the count passes it. */
@RunWith(RobolectricTestRunner.class)
public class StickerCounterTest {
    @Test
    public void thresholdRisesOnlyWhenCountPassesIt() {
        int start = StickerCounter.getThreshold();
        int count = 0;
        // The loop ends once incrementCount returns start; if start were 100, the 100th increment
        // leaves the threshold at 100 and the 101st makes it 150.
        while (count < start) {
            count = StickerCounter.INSTANCE.incrementCount();
        }
        assertEquals(start, StickerCounter.getThreshold());
        // thresholdData stays null until the threshold first rises.
        assertNull(StickerCounter.thresholdData.getValue());
        StickerCounter.INSTANCE.incrementCount();
        assertEquals(start + 50, StickerCounter.getThreshold());
        assertEquals(Integer.valueOf(start + 50), StickerCounter.thresholdData.getValue());
    }
}
