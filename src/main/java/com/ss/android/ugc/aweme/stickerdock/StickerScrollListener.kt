/*
 * Scroll listener for the dock's RecyclerView. When scrolling stops, it runs a pending scroll
 * request, or else snaps the selection to the first or last sticker if the list rests at an edge.
 * selectAndScroll is the shared step: it clears pendingScroll, scrolls, highlights, stores
 * currentPosition and reports the change. scrollState mirrors the RecyclerView state so that
 * onScrolled can detect an edge reached while dragging.
 */
package com.ss.android.ugc.aweme.stickerdock

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StickerScrollListener(
    val scene: RecordDockBarWithStickerScene
) : RecyclerView.OnScrollListener() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun selectAndScroll(position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(position),
                this,
                changeQuickRedirect,
                false,
                188299
            ).isSupported
        ) return
        // pendingScroll is cleared first, so the idle check in onScrollStateChanged does not
        // replay the same request.
        scene.pendingScroll = false
        scene.recyclerView.scrollToPosition(position)
        scene.highlightItem(position)
        scene.currentPosition = position
        scene.onPositionChanged(position)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(
                arrayOf(
                    recyclerView,
                    Integer.valueOf(newState)
                ),
                this,
                changeQuickRedirect,
                false,
                188297
            ).isSupported
        ) return
        super.onScrollStateChanged(recyclerView, newState)
        scene.scrollState = newState
        
        // State 0 is SCROLL_STATE_IDLE; a pending request takes priority over edge snapping.
        if (newState == 0 && scene.pendingScroll) {
            selectAndScroll(scene.pendingScrollPosition)
        } else {
            if (newState == 0 && !scene.recyclerView.hasEvent) {
                // canScrollHorizontally looks only at the sign of its argument, so these checks
                // ask whether the list can move further toward the end, then toward the start. A
                // list too short to scroll either way runs both calls and ends at position 0.
                if (!recyclerView.canScrollHorizontally(UIUtils.dip2Px((scene as Scene).l_3, 3.0f).toInt())) {
                    selectAndScroll(scene.stickerList.size - 1)
                }
                
                if (!recyclerView.canScrollHorizontally(-UIUtils.dip2Px((scene as Scene).l_3, 3.0f).toInt())) {
                    selectAndScroll(0)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (PatchProxy.proxy(
                arrayOf(recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)),
                this,
                changeQuickRedirect,
                false,
                188298
            ).isSupported
        ) return
        super.onScrolled(recyclerView, dx, dy)
        
        // State 1 is SCROLL_STATE_DRAGGING. Reaching an edge while dragging posts a delayed snap
        // and sets scrollState to 0, so later onScrolled calls do not post again until
        // onScrollStateChanged reports a new state.
        if (!recyclerView.canScrollHorizontally(1) && scene.scrollState == 1) {
            scene.handler().postDelayed(ScrollToEndRunnable(this), 100)
            scene.scrollState = 0
        }
        
        if (!recyclerView.canScrollHorizontally(-1) && scene.scrollState == 1) {
            scene.handler().postDelayed(ScrollToStartRunnable(this), 100)
            scene.scrollState = 0
        }
    }
}
