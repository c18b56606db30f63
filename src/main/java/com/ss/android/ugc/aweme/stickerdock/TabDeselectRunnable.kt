/*
 * Runnable posted 150 ms after the panel becomes visible; if the panel is still visible then, it
 * sets PlanCUIApiComponent's tabSelectedState to false.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent

class TabDeselectRunnable(private val observer: PanelVisibilityObserver) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                188288
            ).isSupported
        ) return

        // Visibility is checked when the runnable runs, so hiding the panel within the 150 ms
        // skips the reset.
        if (observer.scene.isPanelVisible) {
            val preferenceManager: PlanCUIApiComponent = 
                observer.scene.componentApi().a(PlanCUIApiComponent::class.java)
            preferenceManager.tabSelectedState().setValue(false)
        }
    }
}
