package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import android.app.ProgressDialog
import android.content.Context
import bolts.Task
import com.google.common.base.Stopwatch
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.property.VideoBitrateSetting
import com.ss.android.ugc.aweme.shortvideo.TranscodeMonitor
import com.ss.android.ugc.aweme.shortvideo.cache.MediaFile
import com.ss.android.ugc.aweme.shortvideo.cut.CompileSettings
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import dmt.av.video.VideoEncodeUtils

/**
 * Transcodes the picked video into the workspace's output under a progress dialog before the MV
 * goes on (written from [ConcatTranscodeContinuation], which compiles and reports): the bitrate
 * comes from the video bitrate setting, our guess.
 */
class MvChooseMediaTranscoder(
    private val context: Context,
    private val segments: List<VideoSegment2>,
    private val workspace: MediaFile
) {
    var isTranscoding = false
        private set
    private var progress: ProgressDialog? = null

    fun transcode() {
        if (isTranscoding || segments.isEmpty()) return
        setTranscoding(true)
        progress = ProgressDialog.show(context, null, null, true, false)
        TranscodeMonitor.instance.onTranscodeStart()
        EventLogger.logEvent("import_transcoding_start", mapOf("count" to segments.size.toString()))
        val startTime = System.currentTimeMillis()
        Task.callInBackground { VideoEncodeUtils.toBitrate(VideoBitrateSetting.getValue()) }
            .continueWith(ConcatTranscodeContinuation(this, startTime, Stopwatch.createStarted()), Task.UI_THREAD_EXECUTOR)
    }

    fun setTranscoding(transcoding: Boolean) {
        isTranscoding = transcoding
    }

    fun dismissProgress() {
        progress?.dismiss()
        progress = null
    }

    /** status 0; the time until the bitrate was known and the whole time (ms); the output's settings. */
    fun reportTranscode(status: Int, waitTime: Long, totalTime: Long, settings: CompileSettings) {
        EventLogger.logEvent("mv_import_transcode", mapOf(
            "status" to status.toString(), "wait_time" to waitTime.toString(),
            "total_time" to totalTime.toString(), "bitrate" to settings.bitrate.toString()))
    }

    companion object {
        @JvmStatic
        fun getSegments(transcoder: MvChooseMediaTranscoder): List<VideoSegment2> = transcoder.segments

        @JvmStatic
        fun getWorkspace(transcoder: MvChooseMediaTranscoder): MediaFile = transcoder.workspace
    }
}
