/*
 * Flags a video segment as low resolution by comparing its shorter side with 1080 and its longer
 * side with 1920. A segment strictly smaller on both sides is always flagged. One that fits within
 * those bounds is flagged only when its frame rate is below 35.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2

/**
 * 判断视频清晰度是否太低
 *
 */
object VideoSizeChecker {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
    /**
     * 检查视频是否分辨率过低
     */
    fun isLowResolutionVideo(videoSegment: VideoSegment2?): Boolean {
        var patchRedirect = patchRedirect
        val proxy = PatchProxy.proxy(arrayOf<Any?>(videoSegment), this, patchRedirect, false, 171815)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // A null segment is never reported as low resolution.
        if (videoSegment == null) return false
        val height = videoSegment.height
        val width = videoSegment.width
        // Using min and max makes portrait and landscape segments compare the same way.
        val min = Math.min(height, width)
        val max = Math.max(height, width)
        val come = min < 1080 && max < 1920
        // within 1080x1920 and an fps below 35 also counts as low resolution
        val orScreen = min <= 1080 && max <= 1920 && videoSegment.getFps() < 35
        // For example, 720x1280 is flagged through come. A 1080x1920 segment at 30 fps is flagged
        // only through orScreen, and the same segment at 60 fps is not flagged.
        return come || orScreen
    }
}
