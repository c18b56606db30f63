/*
 * Exposes the "enable_default_open_hd_video_switch" flag through an instance method on the object.
 * The Robust redirect may supply the answer; otherwise SettingsManager is read with false as the
 * default.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 默认开启高清视频
 *   Settings 设置 开关 Ab: enable_default_open_hd_video_switch
 */
@SettingsKey
object EnableDefaultOpenHDVideoSwitch {

    @Group
    val ENABLE: Boolean = false

    fun isEnable(): Boolean {
        val redirect = changeQuickRedirect
        // Unlike the static getters, this passes the object itself as receiver and false for the
        // static flag.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            redirect,
            false,
            167782
        )
        return if (result.isSupported) result.result as Boolean else {
            // Reached only when the redirect does not support the call.
            SettingsManager.getInstance().getBooleanValue(
                EnableDefaultOpenHDVideoSwitch::class.java,
                "enable_default_open_hd_video_switch",
                false
            )
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
