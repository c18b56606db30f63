/*
 * Runs the compress page with the intent that ItemIntents.createIntent builds for the COMPRESS
 * action. The intent carries the picked clips as an ItemsPayload and the template URL as a
 * CutSource. open creates the activity, then alternates 20 ms sleeps with 100 ms looper advances
 * until the activity finishes or 100 rounds pass. Each test can then read the final result code
 * and intent from the shadow. Templates come from a LocalServer, with the template services bound
 * before each test.
 */
package com.ss.android.ugc.cut_ui_impl.process

import android.app.Activity
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.items.ItemIntents
import com.ss.android.ugc.cut_ui.items.ItemsPayload
import com.ss.android.ugc.cut_ui_impl.core.TemplateFixtures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The cut-same compress page, opened by its action as the cut-same result handler opens it. */
@RunWith(RobolectricTestRunner::class)
class CutCompressActivityTest {
    @get:Rule
    val server = LocalServer { _, _ -> "{}" }

    @Before
    fun bind() = TemplateFixtures.bindTemplateServices()

    private fun open(template: String, vararg picked: Pair<String, File>): CutCompressActivity {
        // Each picked file becomes a mutable 2000 ms MediaItem whose path and sourcePath both
        // point at it. The !! expects createIntent to return an intent for this list.
        val items = picked.map { (id, file) ->
            MediaItem(id, 0L, true, "canvas", false, false, 720, 1280, 2000L, file.path, 0L, 1f,
                ItemCrop(0f, 0f, 1f, 1f), "video", sourcePath = file.path)
        }
        val intent = ItemIntents.createIntent(RuntimeEnvironment.getApplication(),
            ItemsPayload(ArrayList(items)), "com.ss.android.ugc.cut_ui.COMPRESS")!!
        intent.putExtra("arg_cut_source", CutSource(template, CutSourceType.URL))
        val activity = Robolectric.buildActivity(CutCompressActivity::class.java, intent).create().get()
        // At most 100 rounds: about 2 s of real sleep and 10 s of main-looper time.
        for (i in 0 until 100) {
            if (activity.isFinishing) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return activity
    }

    @Test
    fun twoPickedVideosComeBackCompressedAsTheTwoSlotTemplatesItems() {
        server.files["/t/two.zip"] = TemplateFixtures.templateZip("v1" to 2000L, "v2" to 3000L)
        val app = RuntimeEnvironment.getApplication()
        val a = File(app.cacheDir, "a.mp4").apply { writeText("clip a") }
        val b = File(app.cacheDir, "b.mp4").apply { writeText("clip b") }

        val activity = open("http://templates.test/t/two.zip", "v1" to a, "v2" to b)

        assertTrue(server.asked().contains("/t/two.zip?null"))
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val items = ItemIntents.fromIntent(shadow.resultIntent)!!.processItems
        assertEquals(listOf("v1", "v2"), items.map { it.materialId })
        // The returned clips are new files rather than the picked ones, yet they keep their bytes,
        // in the template's slot order v1 then v2.
        assertNotEquals(a.path, items[0].path)
        assertEquals("clip a", File(items[0].path).readText())
        assertEquals("clip b", File(items[1].path).readText())
    }

    @Test
    fun aClipThatCannotBeCompressedEndsCancelledWithTheCompressError() {
        server.files["/t/one.zip"] = TemplateFixtures.templateZip("v1" to 2000L)
        val cache = RuntimeEnvironment.getApplication().cacheDir
        val a = File(cache, "a.mp4").apply { writeText("clip a") }
        // A file where the compressor's output folder should be: the clip cannot be written.
        File(cache, "compress").writeText("")

        val activity = open("http://templates.test/t/one.zip", "v1" to a)

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        // The failure code comes back under cut_compress_code; 0 is only the default read when the
        // extra is absent.
        assertEquals(-10001, shadow.resultIntent.getIntExtra("cut_compress_code", 0))
    }

    @Test
    fun aTemplateThatCannotBeHadEndsCancelledWithItsSource() {
        val a = File(RuntimeEnvironment.getApplication().cacheDir, "a.mp4").apply { writeText("clip a") }
        server.status = 404

        // With the server at 404 the template cannot be had, so the page cancels and puts the
        // requested URL back under cut_compress_source.
        val activity = open("https://t/missing.zip", "v1" to a)

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        assertEquals("https://t/missing.zip", shadow.resultIntent.getStringExtra("cut_compress_source"))
    }
}
