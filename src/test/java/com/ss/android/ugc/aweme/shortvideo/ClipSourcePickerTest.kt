/*
 * Checks ClipSourcePicker.resolveSource: it returns VIDEO only when the second value is above zero
 * and below the first, as with 6000 against 10000, and NONE when it is equal, larger or zero.
 */
package com.ss.android.ugc.aweme.shortvideo

import org.junit.Assert.assertEquals
import org.junit.Test

class ClipSourcePickerTest {

    @Test
    fun videoShorterThanMusicBoundsTheClip() {
        val picker = ClipSourcePicker()
        assertEquals(SourceType.VIDEO, picker.resolveSource(10000, 6000))
        assertEquals(SourceType.NONE, picker.resolveSource(10000, 12000))
        assertEquals(SourceType.NONE, picker.resolveSource(6000, 6000))
        assertEquals(SourceType.NONE, picker.resolveSource(10000, 0))
    }
}
