/*
 * Checks that each cut-list update, applied as a function to a CutVideoListState, sets only the
 * field it targets and leaves the rest as they were. Event fields are read back through flag, and
 * two updates are chained to show that the second keeps what the first wrote.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The cut list's reducers each write their own field of the state and keep the others. */
class CutVideoListUpdatesTest {

    /**
     * Reads the Boolean an event carries by consuming it; a null event, or one whose consume never
     * calls back, gives null.
     */
    private fun flag(event: com.bytedance.jedi.arch.JediBooleanEvent?): Boolean? {
        var value: Boolean? = null
        event?.consume { value = it }
        return value
    }

    @Test
    fun eachUpdateWritesItsOwnField() {
        val start = CutVideoListState()

        val enabled = AnimateEnabledUpdate(true).invoke(start)
        assertEquals(true, flag(enabled.animateEnabled))
        assertNull(enabled.animateFlag)

        val animating = AnimateFlagUpdate(false).invoke(start)
        assertEquals(false, flag(animating.animateFlag))
        assertNull(animating.animateEnabled)

        val stickPoint = StickPointModeUpdate(true).invoke(start)
        assertEquals(true, flag(stickPoint.stickPointMode))

        // PrimaryFlagUpdate runs first, so VisibleUpdate must carry primaryFlag over, while
        // secondaryFlag is still false and audioAction is the very object start held.
        val kept = VisibleUpdate(true).invoke(PrimaryFlagUpdate(true).invoke(start))
        assertEquals(true, kept.primaryFlag)
        assertEquals(true, kept.visible)
        assertEquals(false, kept.secondaryFlag)
        assertSame(start.audioAction, kept.audioAction)
    }
}
