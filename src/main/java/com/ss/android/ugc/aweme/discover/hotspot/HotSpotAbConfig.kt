/*
 * Reads hot-spot experiment values through ABMockManager, and each getter turns one integer
 * setting into the type its callers need. Every getter first asks PatchProxy.proxy and returns
 * that result unchanged when isSupported is set. Otherwise it calls getIntValue with its setting's
 * class, its key and the same fixed arguments, with 0 as the default. The group-guide flag and the
 * group-guide delay read the same key. A 1 or 5 second delay therefore only comes with an enabled
 * flag, while a value such as 3 enables the guide yet yields -1.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSpotRecommendListAb
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSpotRecommendMaskAb
import com.ss.android.ugc.aweme.discover.hotspot.data.RelatedHotSpotAb
import com.ss.android.ugc.aweme.discover.mixfeed.ui.HotSpotEmphaSizeStyle
import java.util.concurrent.TimeUnit

object HotSpotAbConfig {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Any nonzero value, negatives included, counts as enabled. The default 0 disables it.
     */
    fun isEmphasizeStyleEnabled(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 84821)
        return if (proxyResult.isSupported) {
            proxyResult.result as Boolean
        } else ABMockManager.getInstance().getIntValue(
            HotSpotEmphaSizeStyle::class.java,
            true,
            "hot_spot_emphasize_style",
            31744,
            0
        ) != 0
    }

    fun isGroupGuideEnabled(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 84823)
        return if (proxyResult.isSupported) {
            proxyResult.result as Boolean
        } else ABMockManager.getInstance().getIntValue(
            RelatedHotSpotAb::class.java,
            true,
            "enable_hotspot_group_guide",
            31744,
            0
        ) != 0
    }

    /**
     * Maps the same value isGroupGuideEnabled reads to milliseconds: 1 gives 1000 and 2 gives
     * 5000. The default 0 and every other value give -1, which is not a time.
     */
    fun getGroupGuideDelay(): Long {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 84819)
        return if (proxyResult.isSupported) {
            proxyResult.result as Long
        } else when (ABMockManager.getInstance().getIntValue(
            RelatedHotSpotAb::class.java,
            true,
            "enable_hotspot_group_guide",
            31744,
            0
        )) {
            1 -> TimeUnit.SECONDS.toMillis(1L)
            2 -> TimeUnit.SECONDS.toMillis(5L)
            else -> -1L
        }
    }

    fun isCustomerBillboardEnabled(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 84822)
        return if (proxyResult.isSupported) {
            proxyResult.result as Boolean
        } else ABMockManager.getInstance().getIntValue(
            HotSpotRecommendListAb::class.java,
            true,
            "customer_billboard",
            31744,
            0
        ) != 0
    }

    /**
     * The integer goes back unmapped, so the default 0 and any other mode number reach callers as
     * they are.
     */
    fun getHotSpotMaskMode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 84820)
        return if (proxyResult.isSupported) {
            proxyResult.result as Int
        } else ABMockManager.getInstance().getIntValue(
            HotSpotRecommendMaskAb::class.java,
            true,
            "hot_spot_mask_mode",
            31744,
            0
        )
    }
}
