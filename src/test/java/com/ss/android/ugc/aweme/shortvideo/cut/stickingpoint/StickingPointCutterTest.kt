/*
 * Runs StickingPointCutter against a VEEditor rooted in the app's cache directory and records each
 * listener call as text. export takes clips, a timeline size and a seek position. trim takes a
 * range and a position and is called only after a successful export. Outcomes can arrive after the
 * call returns, so awaitOutcome polls the main looper until the first outcome comes in or five
 * seconds pass. The cutter's stage and stageValue show which step last ran.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import android.os.Looper
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener
import com.ss.android.vesdk.VEEditor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The beat-sync cutter puts the clips on the editor's timeline and seeks to the beat; a failed
 * insert is told as a failure and nothing is seeked.
 */
@RunWith(RobolectricTestRunner::class)
class StickingPointCutterTest {
    /**
     * Listener calls in order, recorded as "success N" or "failure", so tests can compare the
     * whole sequence.
     */
    private val outcomes = mutableListOf<String>()
    private val listener = object : StickPointListener {
        override fun onSuccess(what: Int) {
            outcomes += "success $what"
        }

        override fun onFailure() {
            outcomes += "failure"
        }
    }
    private val editor = VEEditor(RuntimeEnvironment.getApplication().cacheDir.path)
    private val cutter = StickingPointCutter(editor)

    private fun clip(path: String, duration: Long) = VideoSegment2().apply {
        this.path = path
        this.duration = duration
        width = 720
        height = 1280
    }

    /**
     * Idles the main looper and sleeps 5 ms in turns until an outcome is recorded or 5000 ms pass;
     * on timeout it returns without failing and leaves the assertions to catch it.
     */
    private fun awaitOutcome() {
        val deadline = System.currentTimeMillis() + 5000
        while (outcomes.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun exportPutsTheClipsOnTheTimelineThenSeeksToTheBeat() {
        // The clips total 3000 + 2000 = 5000 ms on the editor, and 1500 is the position to seek
        // to.
        cutter.export(listOf(clip("/a.mp4", 3000L), clip("/b.mp4", 2000L)), 2, 1500, listener)
        awaitOutcome()

        assertEquals(5000, editor.duration)
        // A successful export leaves stage 1 with value 0, and the listener is told success once,
        // with 0.
        assertEquals(1 to 0, cutter.stage to cutter.stageValue)
        assertEquals(listOf("success 0"), outcomes)
        assertEquals(1500, editor.curPosition)
    }

    @Test
    fun failedInsertIsToldAndNothingIsSeeked() {
        // three clips cannot make a timeline of two
        cutter.export(listOf(clip("/a.mp4", 1000L), clip("/b.mp4", 1000L), clip("/c.mp4", 1000L)), 2, 500, listener)
        awaitOutcome()

        assertEquals(listOf("failure"), outcomes)
        assertEquals(0, cutter.stage)
        // Position 0 shows that the 500 ms seek never happened after the failed insert.
        assertEquals(0, editor.curPosition)
    }

    @Test
    fun trimCutsTheTimelineAndMarksTheTrimStage() {
        cutter.export(listOf(clip("/a.mp4", 3000L), clip("/b.mp4", 2000L)), 2, 0, listener)
        awaitOutcome()
        outcomes.clear()

        // Trimming from 1000 to 4000 leaves 3000 ms, and 2500 becomes the stage value alongside
        // stage 3.
        cutter.trim(1000, 4000, 2500, listener)
        awaitOutcome()

        assertEquals(listOf("success 0"), outcomes)
        assertEquals(3000, editor.duration)
        assertEquals(3 to 2500, cutter.stage to cutter.stageValue)
    }
}
