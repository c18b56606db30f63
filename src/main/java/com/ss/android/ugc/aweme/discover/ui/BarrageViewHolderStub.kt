/*
 * Declares no behaviour, only a mutable, nullable changeQuickRedirect field that Java can read.
 */
package com.ss.android.ugc.aweme.discover.ui

import com.meituan.robust.ChangeQuickRedirect

object BarrageViewHolderStub {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
