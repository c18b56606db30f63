/*
 * Checks the custom sticker preview flow from launch to back. A real PNG is written to a temp
 * file, the launcher opens the preview for it, and the intent it started is used to build the
 * activity. The root scene exposes the preview scene, which takes the creation id from the common
 * params and turns the picture into a sticker file. The test polls until processing stops, then
 * finds the back control by its text and clicks it, expecting the activity to finish.
 */
package com.ss.android.ugc.aweme.infoSticker.customsticker

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.infoSticker.customsticker.activity.CustomStickerPreviewActivity
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The router's launcher opens the custom sticker preview: its root scene, made by the scene
 * factory, hosts the preview that turns the picked picture into the sticker file; back then leaves.
 */
@RunWith(RobolectricTestRunner::class)
class CustomStickerPreviewActivityTest {

    @Test
    fun previewMakesTheStickerFileAndBackLeaves() {
        val picture = File.createTempFile("picked", ".png")
        // A 40x30 ARGB bitmap compressed to PNG gives the preview a real image to decode.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val media = MediaModel().apply { filePath = picture.absolutePath }
        CustomStickerPreviewActivity.launcher.open(caller, media, null, ShortVideoCommonParams("direct_shoot", null, null, "c-1"))

        // The launcher only records an intent on the caller. Building the activity from that
        // intent is what hands it the media and the params.
        val activity = Robolectric.buildActivity(CustomStickerPreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val preview = activity.rootScene.editPreviewScene
        assertEquals("c-1", preview.creationId)
        assertNotNull(activity.findViewById<View>(R.id.custom_sticker_container))
        // Processing may finish on another thread and post its result to the main looper. So the
        // loop idles the looper every 10 ms until processing stops or 5 s pass.
        val deadline = System.currentTimeMillis() + 5000
        while (preview.isProcessing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the deadline passed first, the file is null or empty and this assertion fails.
        assertTrue(preview.stickerFile!!.length() > 0)

        val back = ArrayList<View>()
        // The back control is found by its label text. Exactly one view must carry that text, or
        // single() throws.
        activity.window.decorView.findViewsWithText(back, activity.getString(R.string.custom_sticker_back), View.FIND_VIEWS_WITH_TEXT)
        back.single().performClick()
        assertTrue(activity.isFinishing)
    }
}
