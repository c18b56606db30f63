package com.ss.android.ugc.cut_ui_impl.process.template

import android.app.Activity
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File

/** The exporter fills each slot the user fills with one chosen file, in order, before it plays. */
@RunWith(RobolectricTestRunner::class)
class TemplateExporterTest {

    private fun slot(id: String, mutable: Boolean) = MediaItem(id, 0L, mutable, "canvas", false, false, 720, 1280,
        1000L, "/template/$id.mp4", 0L, 1f, ItemCrop(0f, 0f, 1f, 1f), "photo")

    @Test
    fun aFileForEachFilledSlotOrNothingPlays() {
        val items = arrayListOf(slot("a", true), slot("fixed", false), slot("b", true))
        val exporter = TemplateExporter()

        assertFalse(exporter.prepareAndPlay(null, arrayListOf("/only/one.mp4"), items, null))

        val chosen = File.createTempFile("chosen", ".mp4")
        assertFalse(exporter.prepareAndPlay(null, arrayListOf(chosen.path, "/missing.mp4"), items, null))
        // The slots before the missing file already hold their file, as a video.
        assertEquals(chosen.path, items[0].path)
        assertEquals("video", items[0].type)
        assertEquals("/template/fixed.mp4", items[1].path)
        assertEquals("/template/b.mp4", items[2].path)
    }

    @Test
    fun aFittedSlotWhoseSizeCannotBeReadKeepsItsWholeFrame() {
        // As on a device, a URL is read as no picture at all (not one of a made-up size).
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val source = TemplateSource(activity, CutSource("", CutSourceType.NEW), null, "t")
        val fitted = slot("fixed", false).copy(alignMode = "align_video", path = "https://t/fixed.mp4")
        val exporter = TemplateExporter().apply { templateSource = source }

        exporter.prepareAndPlay(activity, arrayListOf(File.createTempFile("chosen", ".mp4").path),
            arrayListOf(slot("a", true), fitted), null)

        val crop = source.getVideoSegments().single { it.materialId == "fixed" }.crop
        assertEquals(listOf(0.0, 0.0, 1.0, 1.0), listOf(crop.upperLeftX, crop.upperLeftY, crop.lowerRightX, crop.lowerRightY))
    }
}
