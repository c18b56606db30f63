/*
 * Answers publishing feature checks. isPromptRequired and isFeatureSupported first ask the patch
 * proxy and return its Boolean when it reports the call as supported, while isEnabled just reads
 * the enabled flag.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.PublishSettings

object FeatureGate {

    internal var enabled = false

    fun isPromptRequired(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178246)
        // Unpatched, this is true only when isFeatureSupported is true and PublishSettings reports
        // mode 2.
        return if (result.isSupported) result.result as Boolean else isFeatureSupported() && PublishSettings.getMode() == 2
    }

    fun isFeatureSupported(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178247)
        return if (result.isSupported) result.result as Boolean else false
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
