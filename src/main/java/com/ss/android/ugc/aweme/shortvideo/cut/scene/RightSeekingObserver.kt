/*
 * Mirror of LeftSeekingOnGoingObserver for the right handle: each emission sends an OnGoing seek
 * event at the right seeking value, refreshes the bottom bar's selected time and enables seeking
 * in the edit view model.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes right-drag seeking ongoing updates.
 */
class RightSeekingObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172297).isSupported) {
            return
        }
        scene.cutterViewModel().sendEvent(
            CutEvent(3, scene.videoEditView().getRightSeekingValue(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_OnGoing)
        )
        // The bottom bar is refreshed on every drag step, so its time tracks the right handle.
        scene.bottomBarViewModel().setSelectedTime(scene.videoEditView().getSelectedTime())
        scene.editViewModel().setSeekEnabled(true)
    }
}
