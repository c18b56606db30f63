/*
 * Keeps the material list in step with video output. On each callback it looks up the positions
 * for the given value and smooth-scrolls the list to the highest one. It does nothing when sync is
 * disabled, when there is no adapter or range, or while the user is touching, dragging or settling
 * the list.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.vesdk.VEListener

/**
 * 视频输出时同步滚动素材列表
 */
class ScrollListener internal constructor(private val owner: VideoOutputObserver) : VEListener.z {
    override fun a(deltaX: Int, deltaY: Int) {
        if (!owner.activity.isScrollSyncEnabled) {
            return
        }
        val adapter = MvVideoPreviewActivity.getVideoList(owner.activity).adapter as MvVideoListAdapter?
            ?: return
        val range = adapter.getPositionsAt(deltaY) ?: return
        // Skipping here avoids fighting the user's own scroll.
        if (MvVideoPreviewActivity.getVideoList(owner.activity).isPressed
            || MvVideoPreviewActivity.getVideoList(owner.activity).scrollState == RecyclerView.SCROLL_STATE_DRAGGING
            || MvVideoPreviewActivity.getVideoList(owner.activity).scrollState == RecyclerView.SCROLL_STATE_SETTLING
        ) {
            return
        }
        // Scrolls to the highest position, capped at itemCount. A range of 3 to 4 with 10 items
        // scrolls to 4. An empty range goes to 0.
        MvVideoPreviewActivity.getVideoList(owner.activity).smoothScrollToPosition(
            (adapter.itemCount).coerceAtMost(
                range.max() ?: 0
            )
        )
    }
}
