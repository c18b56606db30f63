package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Which HTTP proxy loader the uploader uses over the external network; 0 (the default) is the plain one. */
@SettingsKey
object TTUploaderTTNetProxyType {

    @Group
    val VALUE: Int = 0

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(TTUploaderTTNetProxyType::class.java, "tt_uploader_ttnet_proxy_type", VALUE)
}
