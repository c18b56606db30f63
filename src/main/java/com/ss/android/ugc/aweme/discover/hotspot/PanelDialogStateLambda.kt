package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState

/** Passes the dialog state to the detail panel while the slide is not shown. */
internal class PanelDialogStateLambda(private val callback: PanelStateCallback) :
    (HotSpotMainState) -> Unit {
    override fun invoke(it: HotSpotMainState) {
        // While the slide is shown, the panel keeps its previous dialog state. The panel must be a
        // HotSpotDetailFragmentPanel, or the cast throws.
        if (it.showSlide) return
        (callback.fragment.detailPanel as HotSpotDetailFragmentPanel).setDialogState(
            it.isDialogShowing
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
