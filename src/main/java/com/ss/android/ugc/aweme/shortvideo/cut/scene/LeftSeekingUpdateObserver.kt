/*
 * When a left-handle update fires, sends a seek event at the left seeking value with the
 * LAST_UpdateIn flag, refreshes the bottom bar's selected time, and records the left seeking value
 * in the multi-video view model.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes left-drag seeking update events with the update-in flag and stores the left seeking value.
 */
class LeftSeekingUpdateObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172298).isSupported) {
            return
        }
        scene.cutterViewModel().sendEvent(
            CutEvent(3, scene.videoEditView().getLeftSeekingValue(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateIn)
        )
        scene.bottomBarViewModel().setSelectedTime(scene.videoEditView().getSelectedTime())
        // This is the only left-seeking observer here that stores the value on
        // cutMultiVideoViewModel; it does not enable seeking.
        scene.cutMultiVideoViewModel.leftSeekingValue = scene.videoEditView().getLeftSeekingValue()
    }
}
