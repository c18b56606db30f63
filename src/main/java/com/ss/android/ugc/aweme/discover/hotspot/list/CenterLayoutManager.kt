/*
 * Makes smooth scrolls on a linear list stop with the target item centred and move at half the
 * usual speed. smoothScrollToPosition builds a new CenterSmoothScroller for each call and hands it
 * to startSmoothScroll. The scroller overrides the distance and speed calculations of
 * LinearSmoothScroller.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CenterLayoutManager : LinearLayoutManager {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        if (PatchProxy.proxy(arrayOf(recyclerView, state, Integer.valueOf(position)), this, quickRedirect, false, 85534).isSupported) {
            return
        } else {
            val smoothScroller = CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Only the four-argument attribute constructor exists, the one RecyclerView calls when a
     * layout manager is named in XML.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        // Aligns the centre of the target view with the centre of the box
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Example: box 0-1000 (centre 500) and view 800-1000 (centre 900) give -400, moving
            // the view 400 pixels toward the start; snapPreference is ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            val proxyResult = PatchProxy.proxy(arrayOf(displayMetrics), this, quickRedirect, false, 85533)
            return if (proxyResult.isSupported) {
                (proxyResult.result as Float)
            } else {
                // Doubling the time per pixel halves the scroll speed.
                super.calculateSpeedPerPixel(displayMetrics) * 2.0f
            }
        }
    }
}
