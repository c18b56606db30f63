/*
 * Holds one process-wide, mutable ChangeQuickRedirect slot, which is null until something assigns
 * it.
 */
package com.ss.android.ugc.aweme.effectpanel

import com.meituan.robust.ChangeQuickRedirect

object EffectRedirectHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
