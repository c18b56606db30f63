/*
 * Sends a seek CutEvent at the left seeking value with the OnGoing flag each time the observed
 * signal fires; nothing else is updated.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes left-drag seeking ongoing events.
 */
class LeftSeekingObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172276).isSupported) {
            return
        }
        // LeftSeekingOnGoingObserver sends the same event but also refreshes the bottom bar's
        // selected time and enables seeking.
        scene.cutterViewModel().sendEvent(
            CutEvent(3, scene.videoEditView().getLeftSeekingValue(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_OnGoing)
        )
    }
}
