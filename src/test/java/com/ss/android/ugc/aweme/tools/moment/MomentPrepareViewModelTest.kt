/*
 * Runs the moment prepare view model under Robolectric and reads every result from its state. One
 * test compresses a real clip in the cache directory and waits for it by polling the main looper.
 * The other prepares a moment that has no templates together with a challenge name.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MomentPrepareViewModelTest {
    /**
     * Every item shares the same fixed arguments; callers vary only the id, the mutable flag and
     * the path.
     */
    private fun item(id: String, mutable: Boolean, path: String) =
        MediaItem(id, 0, mutable, "canvas", false, false, 720, 1280, 1000, path, 0, 1f, ItemCrop(0f, 0f, 1f, 1f), "video")

    @Test
    fun compressesTheUsersClipsThenMarksTheMomentPrepared() {
        val context = RuntimeEnvironment.getApplication()
        val clip = File(context.cacheDir, "clip.mp4").apply { writeText("video") }
        val items = mutableListOf(item("a", true, clip.path), item("b", false, clip.path))
        val model = MomentPrepareViewModel()

        model.compressMedia(context, items)
        // Compression completes off the test thread, so each round idles the main looper and then
        // sleeps 50 ms, for at most 400 rounds or about 20 s.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.state.compressDone != null) break
            Thread.sleep(50)
        }

        assertNotNull(model.state.compressDone)
        // Starts at -1 so that a missing or unconsumed progress event fails the check for 90.
        var progress = -1
        model.state.prepareProgress?.consume { progress = it }
        assertEquals(90, progress)
        // The mutable item a gets a new file that holds the same text, while the immutable item b
        // keeps the source path.
        assertNotEquals(clip.path, items[0].path)
        assertEquals("video", File(items[0].path).readText())
        assertEquals(clip.path, items[1].path)
    }

    @Test
    fun aMomentWithoutTemplatesFailsToPrepareAndItsHashtagIsTheChallenge() {
        val model = MomentPrepareViewModel()

        model.prepareMoment("moment-1")
        model.prepareChallengeInfo("summer")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("get tim fail", model.state.prepareFail)
        assertEquals("summer", model.state.challenge?.challengeName)
    }
}
