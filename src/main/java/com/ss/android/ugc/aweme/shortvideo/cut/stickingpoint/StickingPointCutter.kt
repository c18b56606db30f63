package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import bolts.Task
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener
import com.ss.android.vesdk.VEEditor
import java.util.concurrent.Callable

/**
 * The beat-sync ("stick point") cutter over the video engine's editor: puts clips on its timeline,
 * prepares it and seeks, each step off the main thread with its outcome told on the main thread
 * to a StickPointListener. The last step done is kept with its value: stage 1 clips inserted from
 * that index, stage 3 trimmed at that position.
 */
class StickingPointCutter(var editor: VEEditor?) {
    /** How the seek after an export goes. */
    var seekMode: VEEditor.SeekFlag = VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek

    var stage = 0
        private set
    var stageValue = 0
        private set

    fun updateStage(stage: Int, value: Int) {
        this.stage = stage
        this.stageValue = value
    }

    /**
     * Inserts the clips, untrimmed, so that the timeline ends up with totalCount clips, then seeks
     * to position; the listener hears the seek's outcome, or the failure of the insert.
     */
    @Suppress("UNCHECKED_CAST")
    fun export(clips: List<VideoSegment2>, totalCount: Int, position: Int, listener: StickPointListener?): Task<Any?> =
        (Task.callInBackground(ClipTimelineCallable(this, totalCount, clips)) as Task<Int>).continueWith(
            ExportResultContinuation(this, ExportCallback(this, listener, position), totalCount, clips),
            Task.UI_THREAD_EXECUTOR
        )

    /** Prepares the timeline (and refreshes its picture with includeEnd); the listener hears the code. */
    @Suppress("UNCHECKED_CAST")
    fun prepare(includeEnd: Boolean, listener: StickPointListener?): Task<Any?> =
        (Task.callInBackground(DurationCallable(this, includeEnd)) as Task<Int>)
            .continueWith(DurationResultContinuation(listener), Task.UI_THREAD_EXECUTOR)

    /**
     * Cuts the timeline down to start..end (ms), then prepares and refreshes; on success the stage
     * becomes 3 at position before the listener hears the code.
     */
    @Suppress("UNCHECKED_CAST")
    fun trim(start: Int, end: Int, position: Int, listener: StickPointListener?): Task<Any?> =
        (Task.callInBackground(TrimCallable(this, start, end)) as Task<Int>)
            .continueWith(TrimResultContinuation(this, listener, position), Task.UI_THREAD_EXECUTOR)

    /** Seeks to position (ms) with mode. */
    fun seekStage(mode: VEEditor.SeekFlag, position: Int, listener: StickPointListener?): Task<Any?> =
        Task.callInBackground(Callable { editor?.seek(position, mode) ?: -1 })
            .continueWith(SeekResultContinuation(listener), Task.UI_THREAD_EXECUTOR)
}
