/*
 * Holds a separate, mutable ChangeQuickRedirect slot that is null until assigned, and @JvmField
 * makes it a plain static field for Java.
 */
package com.ss.android.ugc.aweme.effectpanel

import com.meituan.robust.ChangeQuickRedirect

object FilterRedirectHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
