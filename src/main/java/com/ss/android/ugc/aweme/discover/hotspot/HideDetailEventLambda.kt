/*
 * A single shared instance holds no state; each call posts to the default EventBus a HotSpotEvent
 * built from 2 and the current aweme id, which is empty when there is none.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.event.HotSpotEvent
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import org.greenrobot.eventbus.EventBus

/** Posts a hide event for the current aweme. */
internal object HideDetailEventLambda : (HotSpotMainState) -> Unit {
    override fun invoke(state: HotSpotMainState) {
        EventBus.getDefault().post(HotSpotEvent(2, state.curAweme?.aid ?: ""))
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
