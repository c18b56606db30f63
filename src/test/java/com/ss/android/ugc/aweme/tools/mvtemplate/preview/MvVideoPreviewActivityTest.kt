/*
 * Opens the MV preview under Robolectric in two setups. The first uses params whose files are
 * missing and covers the play button, the material list and the step to the editor. The second is
 * shaped like MvCutsameHelper's result: a real 10 s video in the cache, a photo, a contact video
 * path and a preview info from ContactPreviewFactory. That setup drives a material through the
 * clip page and back, and it follows next until the written MV exists and the editor opens on it.
 */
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
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Parcelable
import android.view.MotionEvent
import android.widget.VideoView
import com.ss.android.ugc.aweme.shortvideo.edit.model.ContactPreviewFactory
import com.ss.android.ugc.cut_ui.MediaItem
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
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
        // The template starts playing as the page opens, so the button is already selected.
        assertTrue(play.isSelected)
        // The picked files are not there, so the template is empty and its play has ended.
        shadowOf(Looper.getMainLooper()).idle()
        // With play ended, this click starts it again, so the button stays selected.
        play.performClick()
        assertTrue(play.isSelected)
        // The shadow clock moves 600 ms between the clicks, after which the second click pauses.
        SystemClock.advanceBy(600, TimeUnit.MILLISECONDS)
        play.performClick()
        assertFalse(play.isSelected)
        // Both picked photos appear in the material list.
        assertEquals(2, MvVideoPreviewActivity.getVideoList(activity).adapter!!.itemCount)

        activity.findViewById<View>(R.id.mv_preview_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VEVideoPublishEditActivity::class.java.name, next.component!!.className)
        // The template data reaches the editor under the same extra key the preview was opened
        // with.
        assertNotNull(next.getSerializableExtra("key_mv_theme_data"))
    }

    @Test
    fun mixedTemplatePlaysEachMaterialFromItsChosenStart() {
        val params = MediaSelectionParams().apply {
            // In a mixed template each material plays from its sourceStartTime for its duration:
            // a.mp4 from 1 s for 2 s.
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

    /** The preview as MvCutsameHelper's result opens it: a 10 s video and a photo, not cut yet. */
    private fun openAsMvCutsameHelperPutsIt(): Pair<MvVideoPreviewActivity, MediaSelectionParams> {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "mv").apply { mkdirs() }
        // Sixteen bytes are enough, because the file only has to exist; its length and size come
        // from the metadata shadow.
        val video = File(dir, "a.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        val photo = File(dir, "b.jpg").path
        val params = MediaSelectionParams().apply {
            mvResUnzipPath = dir.path
            selectMediaList = mutableListOf(video.path, photo)
            // Neither item sets a duration or a start time.
            sourceItemList = mutableListOf(MvSourceItem(video.path).apply { type = "video"; width = 720; height = 1280 },
                MvSourceItem(photo).apply { type = "photo" })
            // Next later waits for a file at this path, and the test does not create its
            // contact_video folder.
            contactVideoPath = File(dir, "contact_video/c.mp4").path
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MvVideoPreviewActivity::class.java)
            .putExtra("key_mv_theme_data", params)
            .putExtra("extra_edit_preview_info", ContactPreviewFactory(720, 1280).buildPreviewInfo(params) as Parcelable)
            .putExtra("creation_id", "mv-1")
        // visible() is called so that the list is laid out and findViewHolderForAdapterPosition
        // can find position 0.
        return Robolectric.buildActivity(MvVideoPreviewActivity::class.java, intent).setup().visible().get() to params
    }

    @Test
    fun aMaterialPlaysOnItsClipPageAndComesBackOnSave() {
        val (activity, params) = openAsMvCutsameHelperPutsIt()
        // Clicking the first material, the video, opens its clip page for a result.
        MvVideoPreviewActivity.getVideoList(activity).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MvCutClipActivity::class.java.name, request.intent.component!!.className)
        assertEquals(20012, request.requestCode)
        // the video's slot is its whole 10 s
        assertEquals(10000L, request.intent.getParcelableExtra<MediaItem>("clip_click_item")!!.duration)

        // The clip page is built from the request's intent, so it reads the item the preview put
        // there.
        val clipPage = Robolectric.buildActivity(MvCutClipActivity::class.java, request.intent).setup().get()
        val videoView = clipPage.playerContainer.getChildAt(0) as VideoView
        val path = params.selectMediaList[0]
        // Media info for the video's path lets a player set on it be prepared; the VideoView's
        // prepared listener is then called by hand.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(10000, 0))
        val player = MediaPlayer().apply { setDataSource(path) }
        shadowOf(videoView).onPreparedListener.onPrepared(player)
        // Half a second of looper time lets the page start playing after preparation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(clipPage.isPlaying)
        assertEquals(View.VISIBLE, clipPage.layoutTimeClip.visibility)
        // at the end of the video it plays its slot again from the start
        shadowOf(videoView).onCompletionListener.onCompletion(player)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(clipPage.isPlaying)
        assertEquals(0, videoView.currentPosition)

        // a drag over the window, then save
        val window = clipPage.timeSelectView
        val now = android.os.SystemClock.uptimeMillis()
        // A 30 px drag from x 10 to x 40 across the window.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 40f)) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5f, 0))
        }
        clipPage.findViewById<View>(R.id.mv_clip_save).performClick()
        assertEquals(10001, shadowOf(clipPage).resultCode)
        // The clip page's result goes back to the preview with the request's own intent and code
        // 10001.
        shadowOf(activity).receiveResult(request.intent, 10001, shadowOf(clipPage).resultIntent)
        // The video's slot stays the full 10000 ms after the save.
        assertEquals(10000L, params.sourceItemList[0].duration)
    }

    @Test
    fun nextOpensTheEditorOnTheMvWrittenToItsResultPath() {
        val (activity, params) = openAsMvCutsameHelperPutsIt()
        // The editor is started at once, but the MV file may appear later, so the test polls every
        // 10 ms for up to 10 s.
        activity.findViewById<View>(R.id.mv_preview_next).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VEVideoPublishEditActivity::class.java.name, next.component!!.className)
        val deadline = System.currentTimeMillis() + 10000
        while (!File(params.contactVideoPath).isFile && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertTrue(File(params.contactVideoPath).isFile)

        // The editor is built from the started intent and reads the MV's path, the unzip path and
        // the creation id from it.
        val editor = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, next).setup().get()
        assertEquals(params.contactVideoPath, editor.publishModel.videoPath)
        assertEquals(params.mvResUnzipPath, editor.publishModel.mvCreateVideoData.mvResUnzipPath)
        // the template plays the 10 s video (the photo has no length of its own here)
        assertEquals(10000, editor.editorData.value!!.getDuration())
        // The creation_id extra given to the preview reaches the editor's publish model.
        assertEquals("mv-1", editor.publishModel.creationId)
    }
}
