/*
 * Looks up the integer setting record_camera_compat_level, falling back to 1, with a patch proxy
 * check that can replace the lookup entirely.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

/**
 * 拍摄页，关于相机使用的兼容级别
 */
@SettingsKey
object RecordCameraCompatLevel {

    @Group
    val VALUE = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        // A supported result is cast straight to Int; a null or non-Int result makes the cast
        // throw instead of reaching SettingsManager.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161608)
        return if (proxy.isSupported) proxy.result as Int else SettingsManager.getInstance().getIntValue(RecordCameraCompatLevel::class.java, "record_camera_compat_level", 1)
    }
}
