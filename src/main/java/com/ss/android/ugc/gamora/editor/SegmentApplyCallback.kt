/*
 * On a cover change, removes each info sticker whose index is in the list, then refreshes the
 * scene with settings read from the continuation. A null list removes nothing. Each Number is
 * truncated by toInt, so 2.7 becomes index 2.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.listener.CoverChangeListener

class SegmentApplyCallback internal constructor(
        private val continuation: InfoStickerApplyContinuation<*, *>,
        private val list: List<Number>?
) : CoverChangeListener {
    override fun onCoverChanged() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 204754).isSupported) {
            return
        }
        list?.forEach {
            val index = it.toInt()
            // When videoEditor is null, the removal for that index is skipped and the loop
            // continues.
            continuation.scene.videoEditor?.removeInfoSticker(index)
        }
        // The refresh runs only after every listed sticker has been removed.
        continuation.scene.refresh(false, continuation.isRefresh, continuation.needReset, continuation.onComplete, false,
                continuation.isAutoPlay, continuation.forceUpdate)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
