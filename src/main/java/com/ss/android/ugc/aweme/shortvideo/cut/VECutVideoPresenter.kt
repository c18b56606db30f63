package com.ss.android.ugc.aweme.shortvideo.cut

import android.os.Looper
import android.ss.com.vboost.BoostPhase
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.ContentTypeResolver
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

    /** The preview while an export runs: it stops taking edits and starts again if the export fails. */
    interface PreviewController {
        fun setCompiling(compiling: Boolean)

        fun setSelectedIndex(index: Int)

        fun restartPreview()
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

    var previewController: PreviewController? = null

    /** The turn of the video in degrees, kept by a background export. */
    var rotation = 0

    /** The phase of the export the device was last told of (no vendor service runs here). */
    var boostPhase = BoostPhase.END
        private set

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

    /** Puts the kept clips on the engine's timeline, each cut, at its speed and turned. */
    fun resetTimeline() {
        val clips = videoEditViewModel.originVideoList.filter { !it.removed }
        if (clips.isEmpty()) {
            return
        }
        videoEditor.init2(
            clips.map { it.getPath(false) }.toTypedArray(),
            clips.map { it.start.toInt() }.toIntArray(),
            clips.map { it.end.toInt() }.toIntArray(),
            null, null, null, null,
            clips.map { it.speed }.toFloatArray(), null,
            clips.map { RotationConverter.toVERotate(it.rotation) }.toTypedArray(),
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

    /**
     * Slides the kept window of the clip at index to start at value (ms), its length kept and
     * within the clip, and plays the new timeline.
     */
    fun applyValueAt(index: Int, value: Float) {
        val clip = videoEditViewModel.originVideoList.getOrNull(index) ?: return
        val length = clip.end - clip.start
        val start = value.toLong().coerceIn(0L, maxOf(clip.duration - length, 0L))
        setSegmentRange(clip, start, start + length)
    }

    fun boost(phase: BoostPhase) {
        boostPhase = phase
    }

    /** The content type of the timeline, as the reports name it. */
    fun currentScene(): String = ContentTypeResolver.resolve(viewProvider.maxDuration())

    /**
     * Reports an export: status 0 done, 1 failed; the time before it started and the whole time
     * (ms), its size and bitrate, and the engine's error.
     */
    fun reportCompile(status: Int, preCompileTime: Long, totalTime: Long, settings: CompileSettings, error: Int = 0, message: String = "") {
        AppServices.getAPI().analyticsLogger.logEventMap("cut_video_compile_time", mapOf(
            "status" to status.toString(), "pre_compile_time" to preCompileTime.toString(),
            "total_time" to totalTime.toString(), "width" to settings.width.toString(),
            "height" to settings.height.toString(), "bitrate" to settings.bitrate.toString(),
            "error_code" to error.toString(), "error_msg" to message))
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
