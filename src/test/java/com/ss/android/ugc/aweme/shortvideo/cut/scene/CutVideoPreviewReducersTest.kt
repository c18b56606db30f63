/*
 * Checks the cut preview's reducers one at a time, each fed the state the previous one produced.
 * Every step shows the new field set and the earlier fields carried over by identity.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The cut preview's reducers each write their own field of the state and keep the others. */
class CutVideoPreviewReducersTest {

    /**
     * Generic reader for an event's payload: consuming the event copies its value out, and a null
     * event gives null.
     */
    private fun <A> value(event: com.bytedance.jedi.arch.Event<A>?): A? {
        var value: A? = null
        event?.consume { value = it }
        return value
    }

    @Test
    fun eachReducerWritesItsOwnField() {
        // Margin is applied first and size second; both values must be present in the result.
        val sized = SetPreviewSizeReducer(720, 1280).invoke(SetMarginReducer(-4).invoke(CutVideoPreviewState()))
        assertEquals(Pair(720, 1280), value(sized.previewSize))
        assertEquals(-4, value(sized.margin))

        val reset = ResetAudioReducer.invoke(sized)
        assertNotNull(reset.resetAudio)
        assertNull(reset.clearState)
        assertSame(sized.margin, reset.margin)

        val cleared = ClearStateReducer.invoke(reset)
        assertSame(reset.resetAudio, cleared.resetAudio)
        assertNotNull(cleared.clearState)
        // Each ClearStateReducer call builds a fresh clearState event rather than reusing the one
        // already in the state.
        assertNotSame(cleared.clearState, ClearStateReducer.invoke(cleared).clearState)

        val flagged = SetFlagReducer(true).invoke(cleared)
        assertEquals(true, flagged.flag)
        assertSame(cleared.previewSize, flagged.previewSize)
    }
}
