/*
 * Handles a generic seek signal in one of two ways. A VEVideoEditViewV2 gets a LAST_UpdateInOut
 * seek to its single seek time. Any other view first passes its play boundary to the presenter,
 * then seeks with LastSeek to a playing position chosen by edit mode. Both paths then refresh the
 * bottom bar and enable seeking, and in edit mode 2 the current segment's range is set from the
 * play boundary.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEVideoEditViewV2
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes seek events and applies the correct seek behavior based on mode.
 */
class SeekOnEventObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172274).isSupported) {
            return
        }
        // The V2 path skips setPlayBoundary and ignores edit mode when choosing the seek position.
        if (scene.videoEditView() is VEVideoEditViewV2) {
            val seekPos = scene.videoEditView().getSingleSeekTime()
            scene.cutterViewModel().sendEvent(
                CutEvent(3, seekPos, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateInOut)
            )
        } else {
            val seekPos = if (scene.editViewModel().editMode == 1) {
                scene.videoEditView().getMultiPlayingPosition()
            } else {
                scene.videoEditView().getSinglePlayingPosition()
            }
            scene.cutPresenter().setPlayBoundary(scene.videoEditView().getPlayBoundary())
            scene.cutterViewModel().sendEvent(
                CutEvent(3, seekPos, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
            )
        }
        scene.bottomBarViewModel().setSelectedTime(scene.videoEditView().getSelectedTime())
        scene.editViewModel().setSeekEnabled(true)
        if (scene.editViewModel().editMode == 2) {
            // Needs a sticking point index that is valid for originVideoList and a boundary with
            // both ends non-null; otherwise the index access or the !! throws.
            scene.cutPresenter().setSegmentRange(
                scene.videoEditViewModel().originVideoList()[scene.stickingPointState().index],
                scene.videoEditView().getPlayBoundary().first!!,
                scene.videoEditView().getPlayBoundary().second!!
            )
        }
    }
}
