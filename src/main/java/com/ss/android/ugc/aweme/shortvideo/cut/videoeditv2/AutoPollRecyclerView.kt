/*
 * RecyclerView that scrolls smoothly to one end of its list on request and tracks this with a
 * running flag. startPolling sets the flag and starts the scroll, and stopPolling clears it,
 * calling stopScroll only if it was set. scrollToOffset jumps to an item at a pixel offset.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AutoPollRecyclerView : RecyclerView {
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    private var running = false // 是否正在自动滚动

    /**
     * Only changes the flag; it decides whether a later stopPolling calls stopScroll.
     */
    fun setRunning(run: Boolean) {
        running = run
    }

    /**
     * [isRight] 确定播放时的方向
     */
    fun startPolling(isRight: Int) {
        if (PatchProxy.proxy(arrayOf(isRight), this, patchRedirect, false, 173981).isSupported) {
            return
        }
        // Without an adapter the method returns before running is set.
        val mAdapter = adapter ?: return
        val itemCount = mAdapter.itemCount
        // running becomes true even when no scroll follows, such as an empty list with isRight
        // other than -1.
        running = true
        // Only -1 scrolls toward item 0. Any other value targets the last item, and with zero
        // items there is no last item, so nothing scrolls.
        if (isRight == -1) {
            smoothScrollToPosition(0);
        } else if (itemCount > 0) {
            smoothScrollToPosition(itemCount - 1);
        }
    }

    fun stopPolling() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 173985).isSupported) {
            return
        }
        if (running) {
            running = false
            stopScroll()
        }
    }

    fun scrollToOffset(position: Int, offset: Int) {
        if (PatchProxy.proxy(arrayOf(position, offset), this, patchRedirect, false, 173982).isSupported) {
            return
        }
        val manager = layoutManager
        // A null layoutManager also reaches the throw. Example: scrollToOffset(5, 20) places item
        // 5 twenty pixels from the start edge.
        if (manager is LinearLayoutManager) {
            manager.scrollToPositionWithOffset(position, offset)
        } else {
            throw IllegalArgumentException("layoutManager must be a subclass of LinearLayoutManager")
        }
    }
}
