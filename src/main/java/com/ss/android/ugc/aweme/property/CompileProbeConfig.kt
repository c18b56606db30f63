package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The edit page's compile probe config as JSON (shortvideo.edit.CompileProbeConfig); empty: no probe config. */
@SettingsKey
object CompileProbeConfig {
    @Group
    val VALUE = ""

    @JvmStatic
    fun getValue(): String? =
        SettingsManager.getInstance().getStringValue(CompileProbeConfig::class.java, "compile_probe_config", VALUE)
}
