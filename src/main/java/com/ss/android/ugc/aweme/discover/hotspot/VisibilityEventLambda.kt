/*
 * When visible, this does the same as DetailShowFlagLambda; when hidden, it does the opposite.
 * isDetailShown follows the passed boolean, and the HotSpotEvent uses 1 or 2 with the current
 * aweme id, which is empty when there is none. The state is read only for that id.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.event.HotSpotEvent
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import org.greenrobot.eventbus.EventBus

/** Updates the shown flag and posts a show or hide event for the current aweme. */
internal class VisibilityEventLambda(
    private val callback: VisibilityCallback,
    private val visible: Boolean
) : (HotSpotMainState) -> Unit {
    override fun invoke(state: HotSpotMainState) {
        if (visible) {
            callback.fragment.isDetailShown = true
            EventBus.getDefault().post(HotSpotEvent(1, state.curAweme?.aid ?: ""))
        } else {
            callback.fragment.isDetailShown = false
            EventBus.getDefault().post(HotSpotEvent(2, state.curAweme?.aid ?: ""))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
