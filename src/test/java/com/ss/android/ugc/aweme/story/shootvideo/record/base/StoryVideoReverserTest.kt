/*
 * Checks that StoryVideoReverser reverses a clip with VEEditor and then finishes its activity with
 * RESULT_OK. It also puts a StoryBoomModel under "story_boom_model" in the intent it was given.
 * The reversal completes asynchronously, so the test alternates draining the main looper and
 * sleeping until the activity finishes or five seconds pass.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ss.android.ugc.aweme.shortvideo.StoryBoomModel
import com.ss.android.vesdk.VEEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StoryVideoReverserTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun reversedClipGoesBackAsABoomerangModel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clip = folder.newFile("clip.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val intent = Intent()
        StoryVideoReverser(activity).reverse(VEEditor(folder.newFolder("ws").path), clip.path, intent)
        val deadline = System.currentTimeMillis() + 5000
        // Work posted back to the main thread only runs when the looper is idled, so the loop
        // drains it on each pass.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val model = intent.getParcelableExtra<StoryBoomModel>("story_boom_model")!!
        assertEquals(clip.path, model.originVideoPath)
        // The reversed file must exist on disk, not just be named in the model.
        assertTrue(File(model.reverseVideoPath).exists())
        // The total duration is four single passes; for example, a 1000 ms pass gives 4000 ms.
        assertEquals(model.singleDuration * 4, model.totalDuration)
    }
}
