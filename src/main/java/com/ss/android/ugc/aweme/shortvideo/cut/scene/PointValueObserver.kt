/*
 * When a sticking point's float value changes, applies it through the cut presenter to the point
 * at the current sticking point index. If the edit view has a complete play boundary, it then
 * resets the presenter's boundary and seeks with LastSeek. Any non-null value also refreshes the
 * bottom bar's selected time.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes selection point value changes and syncs playback/bottom bar state.
 */
class PointValueObserver(private val scene: CutVideoEditScene) : Observer<Float> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Float?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172275).isSupported) {
            return
        }
        if (value != null) {
            scene.cutPresenter().applyValueAt(scene.stickingPointState().index, value)
            val boundary = scene.videoEditView().getPlayBoundary()
            // A boundary with either end null skips the boundary update and the seek but still
            // refreshes the bottom bar.
            if (boundary.first != null && boundary.second != null) {
                // Edit mode 1 seeks to the multi seek time, any other mode to the single seek
                // time.
                val seekPos = if (scene.editViewModel().editMode == 1) {
                    scene.videoEditView().getMultiSeekTime()
                } else {
                    scene.videoEditView().getSingleSeekTime()
                }
                scene.cutPresenter().setPlayBoundary(scene.videoEditView().getPlayBoundary())
                scene.cutterViewModel().sendEvent(
                    CutEvent(3, seekPos, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
                )
            }
            scene.bottomBarViewModel().setSelectedTime(scene.videoEditView().getSelectedTime())
        }
    }
}
