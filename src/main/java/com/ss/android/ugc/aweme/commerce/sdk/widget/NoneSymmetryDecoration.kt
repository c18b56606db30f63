/*
 * Sets per-item gaps in a staggered grid so that even-span and odd-span columns mirror each other.
 * Even columns get the start spacing on the left and the end spacing on the right, and odd columns
 * get the reverse. With the defaults of 8 and 2 dp, the outer edges get 8 dp and two adjacent
 * columns meet with 2 + 2 = 4 dp between them. All spacings are given in dp and converted to
 * pixels on every offset request. The exceptView predicate opts individual items out of the
 * spacing.
 */
package com.ss.android.ugc.aweme.commerce.sdk.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @Description 非对称间距
 * @Param 左右间距、行与行之间间距
 */
class NoneSymmetryDecoration(private val context: Context, private val startSpacing: Float = 8f, private val endSpacing: Float = 2f,
                             private val topSpacing: Float = 0f, private val bottomSpacing: Float = 0f, private val exceptView: (View) -> Boolean) : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * These pixel values are rewritten on each getItemOffsets call and only read within that same
     * call.
     */
    private var topPx = 0
    private var bottomPx = 0
    private var startPx = 0
    private var endPx = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent, state), this, changeQuickRedirect, false, 70553).isSupported) {
            return
        }
        // The conversion is repeated per item, so a change in display density is picked up without
        // rebuilding the decoration.
        topPx = UIUtils.dip2Px(context, topSpacing).toInt()
        bottomPx = UIUtils.dip2Px(context, bottomSpacing).toInt()
        startPx = UIUtils.dip2Px(context, startSpacing).toInt()
        endPx = UIUtils.dip2Px(context, endSpacing).toInt()
        // The cast requires a StaggeredGridLayoutManager. Under any other layout manager it throws
        // ClassCastException.
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Excepted views return before any field of outRect is assigned, so they get no spacing
        // from this decoration.
        if (exceptView(view)) {
            return
        }
        // Only the parity of the span index is checked, so with more than two spans every even
        // column repeats the left-hand layout.
        if (layoutParams.spanIndex % 2 == 0) {
            outRect.left = startPx
            outRect.right = endPx
        } else {
            outRect.left = endPx
            outRect.right = startPx
        }
        outRect.top = topPx
        outRect.bottom = bottomPx
    }
}
