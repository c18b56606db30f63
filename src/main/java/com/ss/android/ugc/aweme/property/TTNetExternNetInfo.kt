package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The external network info handed to the uploader when it uploads over the external network; empty (the default) leaves the uploader's own. */
@SettingsKey
object TTNetExternNetInfo {

    @Group
    val VALUE: String = ""

    @JvmStatic
    fun getValue(): String = SettingsManager.getInstance().getStringValue(TTNetExternNetInfo::class.java, "ttnet_extern_net_info", VALUE)
}
