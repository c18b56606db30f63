/*
 * Picks a playback boundary, hands it to the cut presenter and seeks to its start with the
 * LastSeek flag. With an expanded panel controller the boundary runs from 0 over all non-deleted
 * original videos; otherwise, or with no controller, it is the edit view's own play boundary.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.core.util.Pair
import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Sets the playback boundary based on panel state and seeks to start.
 */
class PlayBoundarySeeker(private val scene: CutVideoEditScene) : (BaseJediView, Unit) -> Unit {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }
    override fun invoke(view: BaseJediView, unit: Unit) {
        if (PatchProxy.proxy(arrayOf(view, unit), this, changeQuickRedirect, false, 172280).isSupported) {
            return
        }
        val rangeFromView = scene.videoEditView().getPlayBoundary()
        val boundary = scene.panelController?.let { controller ->
            if (controller.isExpanded()) {
                // Example: clips spanning 0-3000 and 1000-4000 plus a deleted one give a total of
                // 6000, so the boundary is (0, 6000).
                val totalDuration = scene.videoEditViewModel().originVideoList()
                    .filter { !it.isDeleted }
                    .sumOf { it.endTime() - it.startTime() }
                androidx.core.util.Pair(0L, totalDuration)
            } else {
                rangeFromView
            }
        } ?: rangeFromView
        scene.cutPresenter().setPlayBoundary(boundary)
        // A null boundary start seeks to 0.
        scene.cutterViewModel().sendEvent(
            CutEvent(3, 
                (boundary.first as Long?) ?: 0L, 
                VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek
            )
        )
    }
}
