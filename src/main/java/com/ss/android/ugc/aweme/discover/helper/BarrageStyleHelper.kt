/*
 * Reports whether the hot-spot barrage style is on by reading the integer
 * "hot_spot_barrage_style_type" from ABMockManager under HotSpotPlayerPositionAb. Only a value of
 * 1 counts as enabled.
 */
package com.ss.android.ugc.aweme.discover.helper

import com.bytedance.ies.abmock.ABMockManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.experiment.HotSpotPlayerPositionAb

object BarrageStyleHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isBarrageStyleEnabled(): Boolean {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 84698)
        // A supported PatchProxy result replaces the experiment lookup.
        if (proxy.isSupported) {
            return proxy.result as Boolean
        } else {
            val value = ABMockManager.getInstance().getIntValue(HotSpotPlayerPositionAb::class.java, true, "hot_spot_barrage_style_type", 31744, 1)
            return value == 1
        }
    }
}
