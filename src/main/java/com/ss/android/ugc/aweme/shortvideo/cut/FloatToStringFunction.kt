/*
 * Exposes Float.toString as a (Float) -> String function object, so 1.5f becomes "1.5" unless a
 * PatchProxy result replaces it.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FloatToStringFunction : (Float) -> String {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(param: Float): String {  // ktlint-disable
        val proxy = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 171827)
        return if (proxy.isSupported) proxy.result as String else param.toString()
    }
}
