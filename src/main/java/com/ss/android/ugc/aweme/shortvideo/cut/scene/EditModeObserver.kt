/*
 * Copies each emitted edit mode into the edit view model's editMode field, which the seek
 * observers later read to choose between multi and single positions.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Observes edit mode changes and stores the current mode.
 */
class EditModeObserver(private val scene: CutVideoEditScene) : Observer<Int> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Int?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172272).isSupported) {
            return
        }
        // A null emission falls back to mode 1.
        scene.editViewModel().editMode = value ?: 1
    }
}
