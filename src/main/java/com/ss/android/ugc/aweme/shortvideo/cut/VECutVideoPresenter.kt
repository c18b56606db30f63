package com.ss.android.ugc.aweme.shortvideo.cut

import android.os.Looper
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.vesdk.VEEditor

/**
 * Plays the clips being cut in the video engine: builds its timeline from the kept clips, carries
 * out the play, pause and seek events the scenes send through the CutVideoViewModel, and keeps
 * the range to play (the play boundary).
 */
class VECutVideoPresenter(
    private val activity: FragmentActivity,
    val viewProvider: ViewProvider
) {
    /** The screen that shows the video. */
    interface ViewProvider {
        fun onFirstFrameRendered()

        /** 0 when the whole timeline is kept, else the edit mode the range was chosen in. */
        fun cutMode(): Int

        /** The kept range of the timeline, in ms. */
        fun selectedBoundary(): Pair<Long, Long>

        /** The timeline's whole length, in ms. */
        fun maxDuration(): Long
    }

    /** Carries out the player events. */
    interface PlayerListener {
        fun onPlay(fromUser: Boolean)

        fun onPause(fromUser: Boolean)

        fun onProgress(position: Long, duration: Long)
    }

    val cutVideoViewModel: CutVideoViewModel =
        JediViewModelProviders.of(activity).get(CutVideoViewModel::class.java)

    val videoEditViewModel: VideoEditViewModel =
        ViewModelProviders.of(activity).get(VideoEditViewModel::class.java)

    val videoEditor: VEEditor = VEEditor(activity.filesDir.absolutePath)

    var playerListener: PlayerListener? = EditorPlayer()

    /** The engine has not shown the first frame of the timeline set up last. */
    var pendingFirstFrame = false

    /** The code of the last failed check (0 when none failed). */
    var errorCode = 0

    var playBoundary: Pair<Long, Long>? = null
        private set

    /** A kept clip has a reversed copy. */
    val hasReversed: Boolean
        get() = videoEditViewModel.originVideoList.any { !it.removed && it.reversePath != null }

    val isPlaying: Boolean
        get() = videoEditor.state == VEEditor.j.STARTED

    fun runOnUiThread(action: () -> Unit) {
        activity.runOnUiThread(action)
    }

    /** Builds the engine's timeline from the kept clips and follows the player events. */
    fun init() {
        videoEditor.setFirstFrameListener(ResumeListener(this))
        videoEditor.setCompileListener(CallbackListener(this), Looper.getMainLooper())
        resetTimeline()
        cutVideoViewModel.playerEvent.observe(activity, CutEventObserver(this))
    }

    private fun resetTimeline() {
        val clips = videoEditViewModel.originVideoList.filter { !it.removed }
        if (clips.isEmpty()) {
            return
        }
        videoEditor.init2(
            clips.map { it.getPath(false) }.toTypedArray(),
            clips.map { it.start.toInt() }.toIntArray(),
            clips.map { it.end.toInt() }.toIntArray(),
            null, null, null, null,
            VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL
        )
        videoEditor.prepare()
        pendingFirstFrame = true
        videoEditor.refresh()
    }

    fun setPlayBoundary(boundary: Pair<Long, Long>?) {
        playBoundary = boundary
    }

    /** Keeps [start, end] of the clip and plays the new timeline. */
    fun setSegmentRange(segment: VideoSegment2, start: Long, end: Long) {
        segment.start = start
        segment.end = end
        resetTimeline()
    }

    fun destroy() {
        videoEditor.destroy()
    }

    /** Plays within the play boundary: a seek outside it goes to its nearest end. */
    private inner class EditorPlayer : PlayerListener {
        override fun onPlay(fromUser: Boolean) {
            videoEditor.play()
        }

        override fun onPause(fromUser: Boolean) {
            videoEditor.pause()
        }

        override fun onProgress(position: Long, duration: Long) {
            val boundary = playBoundary
            var target = position
            if (boundary?.first != null && target < boundary.first!!) {
                target = boundary.first!!
            }
            if (boundary?.second != null && target > boundary.second!!) {
                target = boundary.second!!
            }
            videoEditor.seek(target.toInt(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
        }
    }
}
