package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import android.os.Handler
import android.os.Looper
import androidx.core.util.Pair
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.MutableLiveEvent
import com.ss.android.ugc.aweme.shortvideo.cut.model.PlayStateInfo
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditView
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * The multi-edit preview's player side (written from its observers and runnables; the member
 * names are theirs). While [isActive], the edit view's seeks, trims and play toggles become cut
 * events ([cutEvents]: 1 play, 2 pause, 3 seek) that PlaybackStateObserver plays on the multi-edit
 * editor; play state changes ([playState]) keep the clip's timeline and the player view in step,
 * and while playing the timeline follows the view's playing position every 30 ms.
 */
class MultiEditPlayerPresenter(playback: MultiEditPresenter, editView: VideoEditView?) {
    var isActive = false
    var isPlaying = false

    /** Where the play stood when it last stopped; the progress runs on from there. */
    var savedPosition = 0L
    val handler = Handler(Looper.getMainLooper())
    val positionRunnable: Runnable = PositionUpdateRunnable(this)

    /** The seek PositionSaveObserver posts again, at the player's position. */
    val cutEvent = CutEvent(3, 0L, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    val cutEvents = MutableLiveEvent<CutEvent?>()
    val playState = MutableLiveEvent<PlayStateInfo?>()
    private val playbackController = PlaybackController(playback)
    private val playerController = PlayerController(editView)
    private val timelineController = TimelineController()

    /** The trim's in and out points, where the edit view's handles stand. */
    val inPosition: Long
        get() = playerController.player?.leftSeekingValue ?: 0L
    val outPosition: Long
        get() = playerController.player?.rightSeekingValue ?: 0L

    /** Hears the cut events, the play state and the edit view's seeks and toggles as the cut page does. */
    fun bind(owner: LifecycleOwner, viewModel: VideoEditViewModel) {
        val playback = PlaybackStateObserver(this)
        val stateChange = PlayStateChangeObserver(this)
        cutEvents.observe(owner, com.bytedance.als.Observer { playback.onChanged(it) })
        playState.observe(owner, com.bytedance.als.Observer { stateChange.onChanged(it) })
        viewModel.leftSeekingOnGoing.observe(owner, SeekToCurrentObserver(this))
        viewModel.leftSeekingUpdate.observe(owner, SeekToInPointObserver(this))
        viewModel.leftSeekingEnd.observe(owner, SeekToPositionObserver(this))
        viewModel.rightSeeking.observe(owner, SeekToOutPointObserver(this))
        viewModel.rightSeekingUpdate.observe(owner, SeekToOutEndObserver(this))
        viewModel.positionSync.observe(owner, PositionSaveObserver(this))
        viewModel.seekLong.observe(owner, ProgressSeekObserver(this))
        viewModel.playToggle.observe(owner, PlayingFlagObserver(this))
        viewModel.pointValue.observe(owner, TrimRatioObserver(this))
        viewModel.selectedTime.observe(owner, PlayerRefreshObserver(this))
    }

    /** The editor is prepared: the presenter takes the events and plays. */
    fun startPlay() {
        isActive = true
        playerController.isReady = true
        cutEvents.post(CutEvent(1, false))
    }

    fun stopPlayback() {
        cutEvents.post(CutEvent(2, false))
        handler.removeCallbacks(positionRunnable)
        playerController.isReady = false
        isActive = false
    }

    /** The page's flag (MultiEditPagePresenter.isFlagged): whether this side takes the events. */
    fun setFlag(flag: Boolean) {
        isActive = flag
    }

    /** After a trim the editor plays the trimmed span only. */
    fun resetRange() {
        playbackController.presenter.seekClamped(inPosition.toInt(), outPosition.toInt(), 1f)
    }

    /** The timeline follows the player view's position. */
    fun updateProgress(fromUser: Boolean) {
        val position = playerController.player?.playingPosition ?: return
        timelineController.setProgress(position.toInt())
    }

    /** Plays, pauses and seeks the multi-edit editor; a seek with no flag is a last seek. */
    class PlaybackController(val presenter: MultiEditPresenter) {
        fun play() = presenter.resume()

        fun pause() = presenter.pause()

        fun seekTo(position: Long, flag: VEEditor.SeekFlag?) =
            presenter.seekTo(position, flag ?: VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    }

    /** The player view: whether it plays and to what length, and the clip a seek is dragging. */
    class PlayerController(val player: VideoEditView?) {
        var isReady = false
        var playing = false
        var duration = 0L
        var seekingSegment: VideoSegment2? = null

        fun setPlaying(playing: Boolean, duration: Long) {
            this.playing = playing
            if (playing) {
                this.duration = duration
            }
            refresh()
        }

        fun onSeekStart(segment: VideoSegment2?) {
            seekingSegment = segment
        }

        fun onSeekEnd(segment: VideoSegment2?) {
            seekingSegment = null
            refresh()
        }

        fun refresh() {
            player?.invalidate()
        }
    }

    /**
     * The edited clip's timeline: the play progress (ms) within its progress range, the range the
     * handles mark, the trim ratio, and whether it runs. A new segment starts it over.
     */
    class TimelineController {
        var position = 0
        var progressStart = 0L
        var progressEnd = 0L
        var handleRange: Pair<Int?, Int?>? = null
        var ratio = 1f
        var running = false

        fun setProgress(progress: Int?) {
            position = progress ?: 0
        }

        fun setProgressRange(start: Long, end: Long) {
            progressStart = start
            progressEnd = end
        }

        fun setRange(range: Pair<Int?, Int?>?) {
            handleRange = range
        }

        fun setTrimRatio(ratio: Float) {
            this.ratio = ratio
        }

        fun pause() {
            running = false
        }

        fun resume() {
            running = true
        }

        fun stop() {
            running = false
            position = 0
        }

        fun onSegmentChanged() {
            position = 0
            handleRange = null
        }
    }

    companion object {
        fun getCutViewModel(presenter: MultiEditPlayerPresenter): MutableLiveEvent<CutEvent?>? = presenter.cutEvents

        fun getPlaybackController(presenter: MultiEditPlayerPresenter): PlaybackController? = presenter.playbackController

        fun getPlayerController(presenter: MultiEditPlayerPresenter): PlayerController? = presenter.playerController

        fun getTimelineController(presenter: MultiEditPlayerPresenter): TimelineController? = presenter.timelineController
    }
}
