/*
 * Exposes the pre_release_gpu_resource boolean setting through a static enable() call. The lookup
 * passes false as its default, and VALUE is the declared group.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

@SettingsKey
object EnablePreReleaseGPUResource {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group
    val VALUE = false

    @JvmStatic
    fun enable(): Boolean {
        // Passes a null target and true as the static flag because the method is JvmStatic, unlike
        // the instance-style settings objects.
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(), null, changeQuickRedirect, true, 165887
        )
        return if (patchProxy.isSupported) {
            // A claimed proxy call supplies the result, so SettingsManager is not queried.
            patchProxy.result as Boolean
        } else SettingsManager.getInstance().getBooleanValue(
            EnablePreReleaseGPUResource::class.java,
            "pre_release_gpu_resource",
            false
        )
    }
}
