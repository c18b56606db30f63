/*
 * Reacts to record control events by reading the component's current record mode, not the event
 * itself, and saving which tab quick shoot landing should use.
 */
package com.ss.android.ugc.aweme.story.quickshoot

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlEvent
import com.ss.android.ugc.aweme.utils.QuickShootLanding

internal class ProgressModeObserver(private val component: QuickShootControlProgressComponent) :
    Observer<RecordControlEvent> {
    override fun onChanged(t: RecordControlEvent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 189349).isSupported) {
            return
        }
        // -1 means no mapping. Modes 10, 11 and 14 give tab 0 and mode 15 gives tab 1. Any other
        // mode, such as 12, leaves the stored landing strategy unchanged.
        var tab = -1
        when (component.getShortVideoContext().recordMode) {
            10 -> {
                tab = 0
            }
            11 -> {
                tab = 0
            }
            14 -> {
                tab = 0
            }
            15 -> {
                tab = 1
            }
        }
        if (tab != -1) {
            QuickShootLanding.setRecordTabLandingStrategy(tab)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
