/*
 * Restricts drag-and-drop in the sticking-point segment list. The add-video holder and the auto
 * holder can neither be dragged nor used as drop targets, while every other holder keeps the base
 * class's rules. Both overrides first consult PatchProxy and return the patch's result if it is
 * supported.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.adapter

import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.ItemAnimatorCallback
import com.ss.android.ugc.aweme.shortvideo.cut.VECutMultiVideoSegmentTouchCallback
import com.ss.android.ugc.aweme.shortvideo.cut.VideoSegmentAdapter

class StickPointVideoSegmentTouchCallback(adapter: ItemAnimatorCallback) : VECutMultiVideoSegmentTouchCallback(adapter) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returning 0 movement flags tells ItemTouchHelper that the holder can't be dragged or swiped,
     * so the two fixed holders stay in place.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(recyclerView, viewHolder), this, patchRedirect, false, 173538)
        return if (proxyResult.isSupported) {
            proxyResult.result as Int
        } else if (viewHolder is VideoSegmentAdapter.AddVideoViewHolder) {
            0
        } else if (viewHolder is StickPointVideoSegmentAdapter.StickPointAutoViewHolder) {
            0
        } else super.getMovementFlags(recyclerView, viewHolder)
    }

    /**
     * Checks the target, not the source: a drop onto the add or auto holder returns false, so no
     * other item moves into their positions.
     */
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(recyclerView, source, target), this, patchRedirect, false, 173537)
        return if (proxyResult.isSupported) {
            proxyResult.result as Boolean
        } else if (target is VideoSegmentAdapter.AddVideoViewHolder) {
            false
        } else if (target is StickPointVideoSegmentAdapter.StickPointAutoViewHolder) {
            false
        } else super.onMove(recyclerView, source, target)
    }
}
