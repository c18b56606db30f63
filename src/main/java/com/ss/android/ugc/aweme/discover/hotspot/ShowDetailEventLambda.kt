/*
 * A single stateless instance posts, on each call, a HotSpotEvent built from 1 and the current
 * aweme id to the default EventBus, using an empty id when no aweme is current.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.event.HotSpotEvent
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import org.greenrobot.eventbus.EventBus

/** Posts a show event for the current aweme. */
internal object ShowDetailEventLambda : (HotSpotMainState) -> Unit {
    override fun invoke(state: HotSpotMainState) {
        EventBus.getDefault().post(HotSpotEvent(1, state.curAweme?.aid ?: ""))
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
