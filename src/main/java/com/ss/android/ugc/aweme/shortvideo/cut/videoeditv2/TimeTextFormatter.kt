package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2

import android.content.Context
import com.ss.android.ugc.aweme.R
import java.util.Locale

/**
 * The cut screen's time texts.
 */
object TimeTextFormatter {
    /** The kept length (seconds) out of the whole (ms), both to a tenth of a second. */
    @JvmStatic
    fun format(context: Context, focusTime: Float, totalDuration: Long): String =
        context.getString(
            R.string.cut_selected_time,
            String.format(Locale.US, "%.1f", focusTime),
            String.format(Locale.US, "%.1f", totalDuration / 1000f)
        )

    /**
     * The kept time in seconds, to a tenth of a second; out of the whole (ms) when a timeline
     * gives one (VideoEditSession.getTimeFormatParam). The bottom bars hand in the state's
     * nullable time, which they only read once it is set.
     */
    @JvmStatic
    fun formatTime(context: Context, seconds: Float?, totalDuration: Long?): String =
        if (totalDuration != null) format(context, seconds!!, totalDuration)
        else context.getString(R.string.cut_kept_time, String.format(Locale.US, "%.1f", seconds))
}
