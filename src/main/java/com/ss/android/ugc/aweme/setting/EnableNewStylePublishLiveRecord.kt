/*
 * Reads the enable_new_style_publish_live_record setting. Unlike the other flags here, both its
 * lookup fallback and its only group value are true.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 是否启用「新样式的发布直播录屏设置」
 */
@SettingsKey
object EnableNewStylePublishLiveRecord {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @Group
    val ENABLE = true

    /**
     * The value is computed in the getter, so each read queries the proxy and SettingsManager
     * again. Inside run, isSupported and result refer to the proxy result.
     */
    val isEnable: Boolean
        get() = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 165886
        ).run {
            if (isSupported) {
                result as Boolean
            } else {
                SettingsManager.getInstance().getBooleanValue(
                    EnableNewStylePublishLiveRecord::class.java,
                    "enable_new_style_publish_live_record",
                    true
                )
            }
        }
}
