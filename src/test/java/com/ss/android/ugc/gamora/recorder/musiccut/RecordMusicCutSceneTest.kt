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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The record screen's music cut: a 2-minute music under a 60 s video limit and a 30 s shoot limit
 * uses a quarter of the music, and ending the choice hands the start back and closes the panel.
 */
@RunWith(RobolectricTestRunner::class)
class RecordMusicCutSceneTest {

    @After
    fun clearMusic() {
        PublishManager.getInstance().setCurrentMusic(null)
    }

    @Test
    fun showsTheShorterLimitAndHandsBackTheChosenStart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity).get(ShortVideoContextViewModel::class.java).shortVideoContext =
            ShortVideoContext().apply {
                maxDuration = 60000
                musicLength = 120000
                musicStart = 5000
                mMusicPath = ""
            }
        PublishManager.getInstance().setCurrentMusic(AVMusic().apply { shootDuration = 30000 })
        val cuts = mutableListOf<Int>()
        val scene = RecordMusicCutScene { cuts += it }
        NavigationSceneUtils.setupWithActivity(activity, RecordMusicCutScene::class.java, null) { _, name, _ ->
            if (RecordMusicCutScene::class.java.name == name) scene else null
        }

        val root = scene.requireView() as ViewGroup
        root.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 400, 800)
        shadowOf(Looper.getMainLooper()).idle()
        val wave = root.findViewById<MusicWaveView>(R.id.cut_music_wave)
        assertEquals(wave.width / 4, wave.length)

        root.findViewById<TextView>(R.id.cut_music_time).performClick()
        assertEquals(listOf(5000), cuts)
        assertEquals(0, root.childCount)
    }
}
