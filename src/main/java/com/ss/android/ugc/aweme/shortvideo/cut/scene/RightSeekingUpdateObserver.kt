/*
 * When a right-handle update fires, sends a seek event at the right seeking value with the
 * LAST_UpdateOut flag and refreshes the bottom bar's selected time.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes right-drag seeking update events with update-out flags.
 */
class RightSeekingUpdateObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172299).isSupported) {
            return
        }
        // Unlike the left-side update observer, this stores no seeking value and does not enable
        // seeking.
        scene.cutterViewModel().sendEvent(
            CutEvent(3, scene.videoEditView().getRightSeekingValue(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateOut)
        )
        scene.bottomBarViewModel().setSelectedTime(scene.videoEditView().getSelectedTime())
    }
}
