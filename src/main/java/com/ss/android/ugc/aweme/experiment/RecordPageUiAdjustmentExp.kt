/*
 * Maps an integer experiment with groups DISABLE (0) and PLAN_ONE (1) to a yes-or-no answer for
 * callers.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("record_page_ui_adjustment")
object RecordPageUiAdjustmentExp {

    @Group(isDefault = true)
    const val DISABLE = 0

    @Group
    const val PLAN_ONE = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Re-reads the experiment on each call; only value 1 opens it, and any other
     * value counts as off.
     */
    fun isExpOpen(): Boolean {
            // When the proxy reports support, its result is cast to Boolean and the experiment is
            // not consulted at all.
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 94524)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return ABMockManager.getInstance().getIntValue(RecordPageUiAdjustmentExp::class.java, true, "record_page_ui_adjustment", 31744, DISABLE) == PLAN_ONE
        }

}
