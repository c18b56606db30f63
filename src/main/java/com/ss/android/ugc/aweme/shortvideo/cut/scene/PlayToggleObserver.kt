/*
 * Reacts to a boolean play toggle: when it turns false, sends a LastSeek event at the edit view's
 * current playing position; true and null emissions do nothing.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes play toggle changes and seeks to the current playing position when the value is false.
 */
class PlayToggleObserver(private val scene: CutVideoEditScene) : Observer<Boolean> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Boolean?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172286).isSupported) {
            return
        }
        // The safe call skips null, so a cleared value does not trigger a seek.
        value?.let {
            if (!it) {
                scene.cutterViewModel().sendEvent(
                    CutEvent(3, scene.videoEditView().getPlayingPosition(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
                )
            }
        }
    }
}
