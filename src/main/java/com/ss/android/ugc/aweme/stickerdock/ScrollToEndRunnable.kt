/*
 * Runnable that StickerScrollListener posts 100 ms after a drag reaches the end edge. When it
 * runs, unless recyclerView's hasEvent is true, it selects and scrolls to the last sticker.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScrollToEndRunnable(private val observer: StickerScrollListener) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 188295).isSupported) return
        if (observer.scene.recyclerView.hasEvent) return
        
        observer.selectAndScroll(observer.scene.stickerList.size - 1)
    }
}
