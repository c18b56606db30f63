/*
 * Checks the record page's music-cut scene. Hosted alone, it must draw a wave whose selected
 * length is the share of the music covered by the shorter of the video limit and the music's shoot
 * duration. Ending the choice must pass the current start to the callback and empty the scene's
 * view. On the full record activity, a cut entry appears only after a music has been chosen from
 * the toolbar. A drag on the strip sets where the music plays from, and the shoot context keeps
 * that start. An After method clears the current music and the experiment mocks.
 */
package com.ss.android.ugc.gamora.recorder.musiccut

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.NavigationSceneUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.cutmusic.MusicWaveView
import android.view.MotionEvent
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.choosemusic.ChooseMusicActivity
import com.ss.android.ugc.aweme.experiment.RecordPageUiAdjustmentExp
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.toolbar.ChooseMusicClickHandler
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseRecordToolbarAdapter
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The record screen's music cut: a 2-minute music under a 60 s video limit and a 30 s shoot limit
 * uses a quarter of the music, and ending the choice hands the start back and closes the panel; on
 * the record page it is offered once a music is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class RecordMusicCutSceneTest {

    @After
    fun clearMusic() {
        PublishManager.getInstance().setCurrentMusic(null)
        ABMockManager.getInstance().clear()
    }

    @Test
    fun showsTheShorterLimitAndHandsBackTheChosenStart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity).get(ShortVideoContextViewModel::class.java).shortVideoContext =
            ShortVideoContext().apply {
                // Video limit 60000 ms, music length 120000 ms and start 5000 ms; the empty path
                // avoids pointing at a real file.
                maxDuration = 60000
                musicLength = 120000
                musicStart = 5000
                mMusicPath = ""
            }
        // The shoot duration of 30000 ms is shorter than the 60000 ms video limit, so it is the
        // limit the cut uses.
        PublishManager.getInstance().setCurrentMusic(AVMusic().apply { shootDuration = 30000 })
        val cuts = mutableListOf<Int>()
        // The scene's callback appends each start it hands back, so the test can check exactly
        // what arrived and how many times.
        val scene = RecordMusicCutScene { cuts += it }
        NavigationSceneUtils.setupWithActivity(activity, RecordMusicCutScene::class.java, null) { _, name, _ ->
            if (RecordMusicCutScene::class.java.name == name) scene else null
        }

        val root = scene.requireView() as ViewGroup
        // Measures and lays out the view at a fixed 400 by 800, so the wave has a width to split.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 400, 800)
        shadowOf(Looper.getMainLooper()).idle()
        val wave = root.findViewById<MusicWaveView>(R.id.cut_music_wave)
        // The shorter limit, 30000 ms, is a quarter of the 120000 ms music, so the selection is a
        // quarter of the wave's width: 100 for a width of 400.
        assertEquals(wave.width / 4, wave.length)

        root.findViewById<TextView>(R.id.cut_music_time).performClick()
        // The start set at 5000 comes back unchanged, and only once.
        assertEquals(listOf(5000), cuts)
        // Ending the choice leaves the root with no children, which shows the panel has closed.
        assertEquals(0, root.childCount)
    }

    /**
     * Depth first, returns the first view of the given type that passes match, or null.
     */
    private fun <T : View> find(root: View, type: Class<T>, match: (T) -> Boolean): T? {
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, match)?.let { return it }
        return null
    }

    @Test
    fun aChosenMusicIsOfferedForCuttingAndADragSetsWhereItPlaysFrom() {
        // The experiment value is set before the activity is built, so the page is created with
        // it.
        ABMockManager.getInstance().setValue("record_page_ui_adjustment", RecordPageUiAdjustmentExp.PLAN_ONE)
        val song = AVMusic().apply { musicId = "7"; musicName = "Long Song"; duration = 120000 }
        AppServices.get().musicService().saveMusic(song)
        val path = AppServices.get().musicFileService.getMusicLocalPath(song)
        File(path).apply { parentFile?.mkdirs() }.writeText("audio")
        // Tells ShadowMediaPlayer that the song's file lasts 120000 ms, so a player opened on that
        // path reports this length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(120000, 0))
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().visible().get()
        val decor = activity.window.decorView
        // With no music chosen yet, the cut entry is not in the view tree.
        assertNull(decor.findViewById<View>(R.id.record_cut_music))

        // the toolbar's choose-music item, then the song in the chooser
        val toolbar = find(decor, RecyclerView::class.java) { it.adapter is StoryBaseRecordToolbarAdapter }!!
        val items = (toolbar.adapter as StoryBaseRecordToolbarAdapter).items
        // The choose-music item is found by its click handler type rather than by its position in
        // the toolbar.
        toolbar.findViewHolderForAdapterPosition(items.indexOfFirst { it.clickHandler is ChooseMusicClickHandler })!!
            .itemView.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(ChooseMusicActivity::class.java, request).setup().get()
        (shadowOf(chooser).contentView as ListView).performItemClick(null, 0, 0)
        // Passes the chooser's result back to the record activity, as the system would when the
        // chooser finishes.
        shadowOf(activity).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        val entry = decor.findViewById<View>(R.id.record_cut_music)
        assertTrue(entry.isShown)
        entry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val strip = decor.findViewById<View>(R.id.cut_music_scroll)
        // A down and an up event at the same time and place, a quarter of the way across the
        // strip.
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            strip.dispatchTouchEvent(MotionEvent.obtain(now, now, action, strip.width / 4f, 10f, 0))
        }
        // Advances the main looper by 200 ms, so work posted after the touch runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        val time = decor.findViewById<TextView>(R.id.cut_music_time)
        // A quarter of the 120 s song is 30 s, shown as "0:30".
        assertEquals("0:30", time.text.toString())
        time.performClick()
        val shoot = ViewModelProvider(activity).get(ShortVideoContextViewModel::class.java).shortVideoContext
        // where the music stood when the choice ended: the chosen 30 s and what has played since
        assertTrue(shoot.musicStart in 30000..30999)
        // After the choice ends, the cut time view is gone from the page.
        assertNull(decor.findViewById<View>(R.id.cut_music_time))
    }
}
