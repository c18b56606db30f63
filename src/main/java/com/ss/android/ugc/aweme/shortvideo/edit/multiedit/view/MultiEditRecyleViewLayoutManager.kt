/*
 * Lays out clips in one horizontal row and smooth-scrolls with a single reused scroller, whose
 * pace is fixed per inch and whose duration is capped.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class MultiEditRecyleViewLayoutManager(context: Context?) :
    LinearLayoutManager(context, HORIZONTAL, false) {
    private val scroller: VideoSmoothScroller = VideoSmoothScroller(context)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int,
    ) {
        // Retargets the same scroller on every call instead of building a new one.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    inner class VideoSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            val millisecondsPerInch: Float = 200f
            // The result is milliseconds per pixel: at 480 dpi, 200 / 480 ≈ 0.42 ms for each
            // pixel.
            return millisecondsPerInch / displayMetrics.densityDpi
        }

        public override fun calculateTimeForScrolling(dx: Int): Int {
            // Distances above 2000 px are timed as 2000 px, so a 5000 px jump at 480 dpi takes
            // about 834 ms.
            return super.calculateTimeForScrolling(if (dx > 2000) 2000 else dx)
        }
    }
}
