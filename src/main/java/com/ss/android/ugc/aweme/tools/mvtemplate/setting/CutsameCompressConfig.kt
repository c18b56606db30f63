package com.ss.android.ugc.aweme.tools.mvtemplate.setting

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.ss.android.ugc.transcode.CompressConfig

/**
 * The setting "cutsame_veconfig": how a template's clips are compressed before cutting (the
 * plain CompressConfig by default).
 */
@SettingsKey
object CutsameCompressConfig {
    @Group
    val VALUE: CompressConfig = CompressConfig()

    @JvmStatic
    fun value(): CompressConfig =
        SettingsManager.getInstance().getValue(CutsameCompressConfig::class.java, "cutsame_veconfig", CompressConfig::class.java)
}
