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
}
