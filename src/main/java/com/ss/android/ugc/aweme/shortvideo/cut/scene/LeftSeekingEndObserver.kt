/*
 * When the left-handle seeking end signal fires, sends a seek CutEvent to the cutter view model at
 * the edit view's current left seeking value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes left-drag seeking end events with the update-in-out flag.
 */
class LeftSeekingEndObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172277).isSupported) {
            return
        }
        // Unlike the ongoing-drag observers, this uses the LAST_UpdateInOut flag and does not
        // touch the bottom bar or seek enabling.
        scene.cutterViewModel().sendEvent(
            CutEvent(3, scene.videoEditView().getLeftSeekingValue(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateInOut)
        )
    }
}
