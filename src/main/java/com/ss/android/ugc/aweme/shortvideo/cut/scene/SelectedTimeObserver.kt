/*
 * Refreshes the bottom bar's selected time whenever the observed Float changes, reading the time
 * from the edit view rather than from the emitted value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Observes selected time updates and updates the bottom bar model.
 */
class SelectedTimeObserver(private val scene: CutVideoEditScene) : Observer<Float> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Float?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172295).isSupported) {
            return
        }
        // The emitted value, null included, is not used.
        scene.bottomBarViewModel().setSelectedTime(scene.videoEditView().getSelectedTime())
    }
}
