/*
 * Runs after a Bolts task that yields a clip length. It turns the transcoder's segments and
 * workspace into compile parameters for that length, then compiles the first segment's video
 * through MvAlgorithmUtils. The listener closes out the run on both success and error: it reports
 * two timing intervals, hides the progress UI, notifies TranscodeMonitor, logs an
 * import_transcoding_end event and clears the transcoder's transcoding flag last. The stopwatch is
 * handed in from outside and is stopped here only on success.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import bolts.Continuation
import bolts.Task
import com.google.common.base.Stopwatch
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.cut.MvAlgorithmUtils
import com.ss.android.ugc.aweme.shortvideo.cut.MvClipConverter
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.TranscodeMonitor
import com.ss.android.vesdk.VEListener
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * startTime is the wall-clock millisecond mark both reported intervals are measured from, while
 * outer supplies the segments and workspace and receives the report and UI calls.
 */
class ConcatTranscodeContinuation(
    private val outer: MvChooseMediaTranscoder,
    private val startTime: Long,
    private val stopwatch: Stopwatch
) : Continuation<Int, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun then(task: Task<Int>?) {
        // When PatchProxy reports the call as supported, the whole body is skipped, so no compile
        // starts and none of the listener callbacks run.
        if (PatchProxy.proxy(
                arrayOf<Any?>(task),
                this,
                changeQuickRedirect,
                false,
                177594
            ).isSupported
        ) {
            return
        }
        // Captured once before compiling, so the listener can report the time taken to reach this
        // point separately from the total time.
        val currentTime = System.currentTimeMillis()
        val startTime = startTime
        // falls back to 30 when the task yields no value
        val clipLength = if (task != null && task.result != null) {
            task.result.toInt()
        } else {
            30
        }
        val compileParams = MvClipConverter.convertTimeRanges(
            MvChooseMediaTranscoder.getSegments(outer),
            MvChooseMediaTranscoder.getWorkspace(outer),
            clipLength
        )
        val mvAlgorithmUtils = MvAlgorithmUtils()
        // Only the path of the first segment is compiled. getSegments must therefore return a
        // non-empty list whose first element is a VideoSegment2, or the indexing or the cast
        // throws before compilation starts.
        mvAlgorithmUtils.compile(
            mutableListOf(
                (MvChooseMediaTranscoder.getSegments(
                    outer
                )[0] as VideoSegment2).getPath(
                    false
                )
            ),
            compileParams,
            object : VEListener.VEEditorCompileListener {
                override fun onCompileProgress(progress: Float) {
                }

                override fun onCompileDone() {
                    if (PatchProxy.proxy(
                            arrayOfNulls<Any>(0),
                            this,
                            changeQuickRedirect,
                            false,
                            177592
                        ).isSupported
                    ) {
                        return
                    }
                    val curTime = System.currentTimeMillis()
                    // Both intervals start at startTime. For example, with startTime 1000,
                    // currentTime 1400 and curTime 3000, this reports 400 and 2000.
                    outer.reportTranscode(
                        0,
                        currentTime - startTime,
                        curTime - startTime,
                        compileParams
                    )
                    outer.dismissProgress()
                    // The isRunning check keeps the stopwatch from being stopped twice, which
                    // Guava's Stopwatch rejects with IllegalStateException. If it is already
                    // stopped, no end event is logged on this path.
                    if (stopwatch.isRunning) {
                        stopwatch.stop()
                        // Locale.US keeps the elapsed milliseconds in ASCII digits whatever the
                        // device locale is.
                        val end = java.lang.String.format(
                            Locale.US,
                            "%d",
                            stopwatch.elapsed(TimeUnit.MILLISECONDS)
                        )
                        EventLogger.logEvent(
                            "import_transcoding_end",
                            EventMapBuilder.newBuilder().appendParam("status", 1).appendParam("duration", end).params
                        )
                    }
                    TranscodeMonitor.instance.onTranscodeEnd()
                    outer.setTranscoding(false)
                }

                override fun onCompileError(
                    code: Int,
                    subcode: Int,
                    ratio: Float,
                    msg: String?
                ) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(code, subcode, ratio, msg),
                            this,
                            changeQuickRedirect,
                            false,
                            177593
                        ).isSupported
                    ) {
                        return
                    }
                    outer.dismissProgress()
                    val curTime = System.currentTimeMillis()
                    outer.reportTranscode(
                        0,
                        currentTime - startTime,
                        curTime - startTime,
                        compileParams
                    )
                    TranscodeMonitor.instance.onTranscodeEnd()
                    // Unlike the success path, status 0 is logged without a duration, and the
                    // stopwatch is not stopped here.
                    EventLogger.logEvent(
                        "import_transcoding_end",
                        EventMapBuilder.newBuilder().appendParam("status", 0).params
                    )
                    outer.setTranscoding(false)
                }
            })
    }
}
