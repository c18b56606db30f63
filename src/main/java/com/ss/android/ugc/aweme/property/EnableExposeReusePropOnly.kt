package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * Whether a reused prop is only shown in the record page's sticker dock (true) rather than also
 * applied at once (false, the default).
 */
@SettingsKey
object EnableExposeReusePropOnly {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(EnableExposeReusePropOnly::class.java, "enable_expose_reuse_prop_only", VALUE)
}
