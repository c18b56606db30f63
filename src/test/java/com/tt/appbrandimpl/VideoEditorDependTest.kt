/*
 * Drives VideoEditorDependProvider in the order a mini-app calls it: createVEEditor with a working
 * folder, then initVideoEditor with one clip, then compile with a listener. Compilation finishes
 * asynchronously, so the test polls its event list while idling the main looper.
 */
package com.tt.appbrandimpl

import android.os.Looper
import com.ss.android.ugc.aweme.miniapp_api.depend.IVideoEditorDepend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A mini-app's video edit through the host's depend: the loaded clip is compiled to the output file. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorDependTest {

    @Test
    fun compileWritesTheClipAndReportsProgressThenDone() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val src = File(dir, "clip.mp4").apply { writeText("frames") }
        val out = File(dir, "out/edited.mp4")
        val events = mutableListOf<String>()
        val depend = VideoEditorDependProvider()
        depend.createVEEditor(dir.path)
        // The arrays are parallel, with one entry per clip: trim 0 to 1000, kind "original" and
        // speed 1. A return of 0 means init succeeded.
        assertEquals(0, depend.initVideoEditor(arrayOf(src.path), intArrayOf(0), intArrayOf(1000), arrayOf("original"), floatArrayOf(1f)))

        assertTrue(depend.compile(out.path, null, object : IVideoEditorDepend.IVideoEditorListener {
            override fun onCompileDone() { events += "done" }
            override fun onCompileError(errorCode: Int, extra: Int, value: Float, message: String) { events += "error" }
            override fun onProgress(progress: Float) { events += "progress $progress" }
        }))
        // This allows up to 1000 rounds of 10 ms, about ten seconds. Each round idles the main
        // looper so posted listener calls run, and once "done" is seen the remaining rounds do
        // nothing.
        repeat(1000) {
            if (events.contains("done")) return@repeat
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Expects exactly one progress report of 1.0 before done and no error, with the output
        // file holding the source text unchanged.
        assertEquals(listOf("progress 1.0", "done"), events)
        assertEquals("frames", out.readText())
    }
}
