/*
 * Declares nothing but a mutable changeQuickRedirect field, null at start.
 */
package com.ss.android.ugc.aweme.discover.hitrank

import com.meituan.robust.ChangeQuickRedirect

object HitRankHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
