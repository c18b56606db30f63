/*
 * Forwards each non-null Long emission unchanged as the position of an OnGoing seek CutEvent to
 * the cutter view model.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

/**
 * Observes seek long events and forwards seek-ongoing to the cut view model.
 */
class SeekLongObserver(private val scene: CutVideoEditScene) : Observer<Long> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Long?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172294).isSupported) {
            return
        }
        // Null emissions are dropped; unlike the other seek observers here, the position comes
        // from the emitted value, not from the edit view.
        value?.let {
            scene.cutterViewModel().sendEvent(CutEvent(3, it, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_OnGoing))
        }
    }
}
