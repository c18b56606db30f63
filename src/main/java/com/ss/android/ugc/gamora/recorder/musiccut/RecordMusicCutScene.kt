/*
 * Hosts a music-trimming panel backed by a looping audio player. When e() runs, it works out the
 * longest allowed cut and the start position from the shared video context and the current music.
 * It then shows the panel and starts the player at that position. Panel scroll callbacks seek the
 * player. Scroll end passes the chosen start to onCutMusic and frees the player, which the next
 * scroll recreates. Player progress is pushed back into the panel.
 */
package com.ss.android.ugc.gamora.recorder.musiccut

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.setting.LongVideoDuration
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.cutmusic.CutMusicPanel
import com.ss.android.ugc.aweme.shortvideo.cutmusic.CutMusicPanelImpl
import com.ss.android.ugc.aweme.shortvideo.cutmusic.RepeatMusicPlayer

class RecordMusicCutScene(private val onCutMusic: (position: Int) -> Unit) : Scene(),
    BaseJediView,
    RepeatMusicPlayer.PlayerListener,
    CutMusicPanel.Listener {
    private lateinit var shortVideoContext: ShortVideoContext
    private var cutMusicView: CutMusicPanel? = null
    private var musicPlayer: RepeatMusicPlayer? = null
    /**
     * Set in e(). An empty path turns startPlayer and onScrolling into no-ops.
     */
    private lateinit var mMusicPath: String
    /**
     * Cut length limit in milliseconds, given both to the panel and to each newly built player.
     */
    private var maxDuration: Int = 0
    private var currentPosition: Int = 0

    private fun releasePlayer() {
        musicPlayer?.release()
        musicPlayer = null
    }

    private fun startPlayer(position: Int, duration: Int) {
        if(TextUtils.isEmpty(mMusicPath)) {
            return
        }
        // Only the first call after a release builds a player. Later calls reuse it, so its
        // duration stays the one it was created with and only the seek position changes.
        if (musicPlayer == null) {
            musicPlayer = RepeatMusicPlayer(
                l_3 as AppCompatActivity,
                mMusicPath,
                duration
            )
        }
        musicPlayer!!.seekTo(position)
        musicPlayer!!.listener = this
    }

    /**
     * Releases the player after the base handling, so playback does not outlive the scene.
     */
    override fun E() {
        super.E()
        releasePlayer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131693923, container, false)
    }

    override fun e(savedInstanceState: Bundle?) {
        super.e(savedInstanceState)
        val viewModel: ShortVideoContextViewModel =
            ViewModelProviders.of(l_3 as FragmentActivity).get<ShortVideoContextViewModel>(
                ShortVideoContextViewModel::class.java
            )
        shortVideoContext = viewModel.shortVideoContext
        var maxVideoDuration: Int
        // With a long-video mode set, the limit comes from the global long-video setting.
        // Otherwise it comes from the context's own maxDuration.
        if (shortVideoContext.getLongVideoMode() != null) {
            maxVideoDuration = LongVideoDuration.getMaxVideoDuration().toInt()
            // Without long-video support the limit falls back to 15 seconds
            if (!shortVideoContext.isLongVideoEnabled()) {
                maxVideoDuration = 15000
            }
        } else {
            maxVideoDuration = shortVideoContext.maxDuration.toInt()
        }
        // A positive shoot duration caps the limit. A 15000 limit with a 10000 shoot duration
        // gives maxDuration 10000, while a shoot duration of 0 leaves it at 15000.
        if (PublishManager.getInstance().getCurrentMusic() != null && PublishManager.getInstance().getCurrentMusic()!!.shootDuration > 0) {
            maxDuration = Math.min(
                maxVideoDuration,
                PublishManager.getInstance().getCurrentMusic()!!.shootDuration
            )
        } else {
            maxDuration = maxVideoDuration
        }
        currentPosition = shortVideoContext.getMusicStart()
        mMusicPath = shortVideoContext.getmMusicPath()
        val cutMusicPanel = CutMusicPanelImpl(
            requireView() as FrameLayout,
            this
        )
        cutMusicPanel.setAudioData(shortVideoContext.audioData)
        cutMusicPanel.show(maxDuration, shortVideoContext.musicLength, currentPosition)
        cutMusicView = cutMusicPanel
        startPlayer(currentPosition, maxDuration)
    }

    /**
     * Each scroll step records the position and seeks the player, or creates a new one if scroll
     * end released it.
     */
    override fun onScrolling(position: Int) {
        if(TextUtils.isEmpty(mMusicPath)) {
            return
        }
        currentPosition = position
        startPlayer(position, maxDuration)
    }

    /**
     * Unlike onScrolling, this does not check the path, so onCutMusic fires even without a music
     * file.
     */
    override fun onScrollEnd(position: Int) {
        currentPosition = position
        onCutMusic(position)
        releasePlayer()
    }

    /**
     * Progress is dropped while no panel has been shown yet.
     */
    override fun updateProgress(curProgress: Int) {
        cutMusicView?.setProgress(curProgress)
    }

    /**
     * Hides the panel after the base handling but leaves the player as it is.
     */
    override fun s() {
        super.s()
        cutMusicView?.hide()
    }

    companion object {
    }
}
