/*
 * Turns a list of video segments into clip source and timeline parameters and inserts them into
 * the cutter's editor. It then prepares and refreshes the editor and returns the resulting integer
 * status code from call(). When the patch proxy reports the call as supported, its result is
 * returned instead and the editor is not touched.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.tools.RecordConfig
import com.ss.android.vesdk.clipparam.VEClipSourceParam
import com.ss.android.vesdk.clipparam.VEClipTimelineParam
import java.util.concurrent.Callable

/**
 * cutter.editor must be non-null when call() runs, because every editor access below uses !! and
 * throws NullPointerException otherwise.
 */
class ClipTimelineCallable(private val cutter: StickingPointCutter, private val totalCount: Int, private val clips: List<VideoSegment2>) : Callable<Any> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun call(): Any {
        return PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 173457).run {
            if (isSupported) {
                this.result as Int
            } else {
                // segmentSize sets the second insertClips argument to totalCount minus the clip
                // count, so totalCount 5 with 2 clips passes 3.
                val segmentSize = clips.size

                val clipParams = arrayListOf<VEClipSourceParam>()
                val timelineParams = arrayListOf<VEClipTimelineParam>()

                for (segment in clips) {
                    val clipParam = VEClipSourceParam()
                    clipParam.clipFilePath = segment.getPath(false)
                    clipParam.clipWidth = segment.width
                    clipParam.clipHeight = segment.height
                    clipParams.add(clipParam)

                    val timelineParam = VEClipTimelineParam()

                    // Each clip is inserted at normal speed and untrimmed, with trimIn 0 and
                    // trimOut set to the segment duration converted with toInt().
                    timelineParam.speed = RecordConfig.NORMAL.value()
                    timelineParam.trimIn = 0
                    timelineParam.trimOut = segment.duration.toInt()
                    timelineParams.add(timelineParam)
                }

                // Each editor step runs only if the previous one returned a non-negative code
                cutter.editor!!.insertClips(0, totalCount - segmentSize, clipParams, timelineParams).run {
                    if (this < 0) this else cutter.editor!!.prepare().run {
                        if (this < 0) this else cutter.editor!!.refresh()
                    }
                }
            }
        }
    }
}
