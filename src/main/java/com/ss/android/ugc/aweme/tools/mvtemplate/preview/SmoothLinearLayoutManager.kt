/*
 * A horizontal, non-reversed linear layout whose programmatic smooth scrolls use
 * MvLinearSmoothScroller in place of the default scroller.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 使用自定义的平滑滚动
 */
class SmoothLinearLayoutManager internal constructor(
    private val activity: MvVideoPreviewActivity,
    context: Context?, orientation: Int, reverseLayout: Boolean
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int
    ) {
        // A non-null RecyclerView is required. Each call builds a new scroller aimed at the
        // requested position.
        val smoothScroller = MvLinearSmoothScroller(recyclerView!!, recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
