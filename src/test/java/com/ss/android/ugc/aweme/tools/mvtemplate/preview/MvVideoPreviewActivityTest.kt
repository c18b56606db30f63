package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.ugc.aweme.media.MvSourceItem
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock as SystemClock
import java.util.concurrent.TimeUnit

/**
 * The MV preview opened with two picked photos: the template plays at once, the play button
 * plays and pauses it, the list holds both materials and next goes on to the editor with the template data.
 */
@RunWith(RobolectricTestRunner::class)
class MvVideoPreviewActivityTest {

    @Test
    fun playsPausesAndGoesOnToTheEditor() {
        val params = MediaSelectionParams().apply {
            mvResUnzipPath = "/tmp/mv"
            selectMediaList = mutableListOf("/tmp/a.jpg", "/tmp/b.jpg")
            sourceItemList = mutableListOf(MvSourceItem("/tmp/a.jpg").apply { duration = 2000 },
                MvSourceItem("/tmp/b.jpg").apply { duration = 3000 })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MvVideoPreviewActivity::class.java)
            .putExtra("key_mv_theme_data", params)
        val activity = Robolectric.buildActivity(MvVideoPreviewActivity::class.java, intent).setup().get()
        val play = activity.findViewById<View>(R.id.mv_preview_play)
        assertTrue(play.isSelected)
        // The picked files are not there, so the template is empty and its play has ended.
        shadowOf(Looper.getMainLooper()).idle()
        play.performClick()
        assertTrue(play.isSelected)
        SystemClock.advanceBy(600, TimeUnit.MILLISECONDS)
        play.performClick()
        assertFalse(play.isSelected)
        assertEquals(2, MvVideoPreviewActivity.getVideoList(activity).adapter!!.itemCount)

        activity.findViewById<View>(R.id.mv_preview_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VEVideoPublishEditActivity::class.java.name, next.component!!.className)
        assertNotNull(next.getSerializableExtra("key_mv_theme_data"))
    }

    @Test
    fun mixedTemplatePlaysEachMaterialFromItsChosenStart() {
        val params = MediaSelectionParams().apply {
            isMixedTemPlate = true
            selectMediaList = mutableListOf("/tmp/a.mp4", "/tmp/b.jpg")
            sourceItemList = mutableListOf(MvSourceItem("/tmp/a.mp4").apply { sourceStartTime = 1000; duration = 2000 },
                MvSourceItem("/tmp/b.jpg"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MvVideoPreviewActivity::class.java)
            .putExtra("key_mv_theme_data", params)
        val activity = Robolectric.buildActivity(MvVideoPreviewActivity::class.java, intent).setup().get()
        // The files are not there (no length of their own): only the chosen 2 s of a.mp4 play.
        assertEquals(2000, activity.editorHolder.editor.getDuration())
    }
}
