/*
 * Decides from an integer experiment whose default group is NO_ANIM (0) whether the new animation
 * is used.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("show_hot_spot_expand_animation")
object HotSpotGoldAnimAb {

    @Group(isDefault = true)
    const val NO_ANIM = 0

    @Group
    const val NEW_ANIM = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun useNewAnim(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 94414)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Read anew on every call rather than stored; only 1 returns true, so 0 or any unlisted
        // value returns false. A patch that reports support answers first.
        return ABMockManager.getInstance().getIntValue(HotSpotGoldAnimAb::class.java, true, "show_hot_spot_expand_animation", 31744, NO_ANIM) == NEW_ANIM
    }

}
