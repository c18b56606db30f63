/*
 * Supplies the snap label text by reading the A/B service value on every access, with no caching,
 * and substituting a string resource when that value can't be used. A patch registered in
 * changeQuickRedirect can replace the whole result.
 */
package com.ss.android.ugc.aweme.story.experiment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder

object SnapTextExperiment {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val snapText: String
        get() {
            val proxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 188791)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            } else {
                // Falls back to the default shoot-snap label when the experiment value is empty
                val snapText = AppContextHolder.AB_SERVICE.getSnapText()
                // A null value gets the same resource fallback as an empty one, so only a
                // non-empty value such as "x" is returned unchanged.
                return if (snapText == null) AppContextHolder.application.getString(2131561643) else if (snapText.isEmpty()) AppContextHolder.application.getString(
                    2131561643
                ) else snapText
            }
        }
}
