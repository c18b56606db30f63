package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.event.HotSpotEvent
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import org.greenrobot.eventbus.EventBus

/** Marks the detail as shown and posts a show event for the current aweme. */
internal class DetailShowFlagLambda(private val fragment: HotSpotDetailPageFragment) :
    (HotSpotMainState) -> Unit {
    override fun invoke(state: HotSpotMainState) {
        fragment.isDetailShown = true
        // The flag is set before the event is handed to the bus. With no current aweme, or an
        // aweme without an aid, the event carries an empty id.
        EventBus.getDefault().post(HotSpotEvent(1, state.curAweme?.aid ?: ""))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
