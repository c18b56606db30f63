/*
 * Holds a single mutable ChangeQuickRedirect slot, exposed as a static field and null until
 * something assigns it.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.meituan.robust.ChangeQuickRedirect

object ViewModelCompanion {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
