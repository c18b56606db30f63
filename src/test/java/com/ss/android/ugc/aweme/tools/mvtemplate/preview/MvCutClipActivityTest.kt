/*
 * Tests the clip page in two ways. A shared helper opens it on a 2 s slot backed by a 10 s video,
 * prepares the player, drags the time window three tenths along and saves, and the first test
 * checks that result. The second test replaces the material through the chooser. Sizes and lengths
 * come from Robolectric's metadata shadows keyed by path.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.VideoView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.items.ItemIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The clip page of a 10 s video material that fills a 2 s slot: once the player is prepared the
 * time window shows; the window picked in it comes back as the item's start on save.
 */
@RunWith(RobolectricTestRunner::class)
class MvCutClipActivityTest {

    @Test
    fun savedWindowComesBackAsTheClipStart() {
        // Duration 2000 is the slot's length, and the source start of 0 is what the saved window
        // should move.
        val item = MediaItem("m0", 0L, true, "align", false, false, 720, 1280, 2000L, "/tmp/clip.mp4", 0L, 1f,
            ItemCrop(0f, 0f, 1f, 1f), "video")
        val intent = Intent(RuntimeEnvironment.getApplication(), MvCutClipActivity::class.java)
            .putExtra("clip_click_item", item)
            .putExtra("clip_click_pos", 2)

        val (code, result) = saveClipWindowAtThreeTenths(intent)

        assertEquals(10001, code)
        assertEquals(2, result!!.getIntExtra("clip_click_pos", -1))
        // Three tenths of a 10 s video is about 3000 ms; the check allows 5 ms either way.
        assertEquals(3000.0, result.getParcelableExtra<MediaItem>("clip_click_item")!!.sourceStartTime.toDouble(), 5.0)
    }

    @Test
    fun replacePicksOneMaterialThatTakesItsPlace() {
        val old = "/tmp/old.mp4"
        val picked = "/tmp/picked.mp4"
        ShadowMediaMetadataRetriever.addMetadata(picked, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1080")
        ShadowMediaMetadataRetriever.addMetadata(picked, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1920")
        ShadowMediaMetadataRetriever.addMetadata(picked, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        // Starting 500 ms into the old clip lets the later check show that a replacement resets
        // the start to 0.
        val item = MediaItem("m0", 0L, true, "align", false, false, 720, 1280, 2000L, old, 500L, 1f,
            ItemCrop(0f, 0f, 1f, 1f), "video")
        val intent = Intent(RuntimeEnvironment.getApplication(), MvCutClipActivity::class.java)
            .putExtra("clip_click_item", item)
        val activity = Robolectric.buildActivity(MvCutClipActivity::class.java, intent).setup().get()
        activity.tvChangeMaterial.performClick()

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MvChoosePhotoActivity::class.java.name, request.intent.component!!.className)
        assertEquals(1000, request.requestCode)
        assertEquals(1, request.intent.getIntExtra("key_video_select_max_count", 0))

        val pick = MediaModel().apply { filePath = picked }
        // The result is sent for the same intent the page started, and the picked model carries
        // only the file path.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(MvChoosePhotoActivity.KEY_CHOOSE_MEDIA_DATA, arrayListOf(pick)))
        assertEquals(picked, activity.curMediaItem.path)
        assertEquals(0L, activity.curMediaItem.sourceStartTime)
        // The 8000 ms comes from the metadata registered for the picked path.
        assertEquals(8000L, activity.videoInfo!!.duration)
        assertTrue(activity.isMaterialChanged())
    }
}

/**
 * Opens the clip page on [intent] with a 10 s video behind the item's file, drags the time window
 * three tenths along once the player is prepared, and saves: the page's result code and data.
 */
internal fun saveClipWindowAtThreeTenths(intent: Intent): Pair<Int, Intent?> {
    // The item comes from the clip_click_item extra or, failing that, from the first process item
    // read by ItemIntents, so the helper serves both ways of opening the page.
    val path = (intent.getParcelableExtra("clip_click_item") ?: ItemIntents.fromIntent(intent)!!.processItems[0]).path
    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
    // Registered under the item's path, this metadata gives the page a 720x1280, 10 s video
    // without any real file.
    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
    // a copy: the caller's intent stays as it was started, for its result
    val activity = Robolectric.buildActivity(MvCutClipActivity::class.java, Intent(intent)).setup().get()
    val videoView = activity.playerContainer.getChildAt(0) as VideoView
    // Media info for the same data source lets the shadow player be prepared; the VideoView's
    // prepared listener is then called by hand with that player.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(10000, 0))
    shadowOf(videoView).onPreparedListener.onPrepared(MediaPlayer().apply { setDataSource(path) })
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(activity.isPrepared)
    assertEquals(View.VISIBLE, activity.layoutTimeClip.visibility)

    val window = activity.timeSelectView
    // The drag below is given as fractions of this width, so a zero width would move nothing.
    assertTrue(window.width > 0)
    val now = android.os.SystemClock.uptimeMillis()
    // Down at the left edge, then move and up at 30% of the width: one drag along three tenths of
    // the window.
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to window.width * 0.3f,
            MotionEvent.ACTION_UP to window.width * 0.3f)) {
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5f, 0))
    }
    activity.findViewById<View>(R.id.mv_clip_save).performClick()
    assertTrue(activity.isFinishing)
    return shadowOf(activity).resultCode to shadowOf(activity).resultIntent
}
