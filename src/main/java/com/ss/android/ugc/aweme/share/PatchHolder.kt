/*
 * Holds one mutable, nullable ChangeQuickRedirect reference, exposed to Java as a static field.
 */
package com.ss.android.ugc.aweme.share

import com.meituan.robust.ChangeQuickRedirect

object PatchHolder {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
