/*
 * Holds one shared SpecialPlusHolder, created on the first getInstance call through Kotlin's lazy,
 * which is synchronized by default; a patch redirect can return a different instance instead.
 */
package com.ss.android.ugc.aweme.specialplus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SpecialPlusHolder {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        private val instanceLazy: Lazy<SpecialPlusHolder> = lazy { SpecialPlusHolder() }

        @JvmStatic
        fun getInstance() : SpecialPlusHolder {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 184193)
            return if (result.isSupported)
                result.result as SpecialPlusHolder
            else
                instanceLazy.value
        }
    }
}
