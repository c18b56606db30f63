/*
 * Turns playback progress or a count of seconds into a clock string. formatPercent scales the
 * percent to seconds and hands the result to formatDuration. formatDuration pads minutes and
 * seconds to two digits and, from one hour up, prefixes the hours and recurses on the remainder.
 */
package com.ss.android.ugc.aweme.longvideov3.feature

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VideoTimeFormatter {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun formatPercent(percent: Float, duration: Int): CharSequence {
        val result = PatchProxy.proxy(arrayOf<Any>(percent, duration), this, changeQuickRedirect, false, 135722)
        if (result.isSupported) {
            return result.result as CharSequence
        }
        // Percent is out of 100 and the product is truncated toward zero, so 50 of 7400 gives
        // 3700, which is formatted as 01:01:40.
        val currentTime = (percent * duration / 100F).toInt()
            return formatDuration(currentTime)
        }

        fun formatDuration(time: Int): String {
        val result = PatchProxy.proxy(arrayOf<Any>(time), this, changeQuickRedirect, false, 135724)
        return if (result.isSupported) {
            result.result as String
        } else if (time < 3600) {
            "${padTwoDigits(time / 60)}:${padTwoDigits(time % 60)}"
        } else {
            // Hours are padded but not capped, so 360000 seconds gives 100:00:00.
            val hours = time / 3600
            "${padTwoDigits(hours)}:${formatDuration(time % 3600)}"
        }
    }

    private fun padTwoDigits(time: Int): String {
        val result = PatchProxy.proxy(arrayOf<Any>(time), this, changeQuickRedirect, false, 135723)
        return if (result.isSupported) {
            result.result as String
        } else if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }
    }
}
