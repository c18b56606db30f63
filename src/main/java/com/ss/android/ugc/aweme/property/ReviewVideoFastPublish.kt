/*
 * Reads the boolean setting stored under use_newyear_direct_upload, defaulting to false, after
 * giving the patch proxy a chance to supply the answer.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@SettingsKey
object ReviewVideoFastPublish {

    /**
     * getValue uses its own literal false as the default instead of reading this field.
     */
    @Group
    val VALUE = false

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161620)
        // The cast to Boolean throws if a supported patch returns null or another type.
        return if (proxy.isSupported) proxy.result as Boolean else SettingsManager.getInstance().getBooleanValue(ReviewVideoFastPublish::class.java, "use_newyear_direct_upload", false)
    }
}
