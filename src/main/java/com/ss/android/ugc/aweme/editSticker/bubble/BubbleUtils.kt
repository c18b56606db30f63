/*
 * Converts density-independent pixels to screen pixels.
 */
package com.ss.android.ugc.aweme.editSticker.bubble

import android.content.Context

object BubbleUtils {
    @JvmStatic
    fun dpToPx(activity: Context, dp: Float): Float {
        // The added 0.5 makes callers that truncate with toInt round instead: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, which becomes 5.
        return activity.resources.displayMetrics.density * dp + 0.5f
    }
}
