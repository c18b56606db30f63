package com.ss.android.ugc.aweme.shortvideo.publish

import com.bytedance.ies.abmock.SettingsManager

/**
 * The smart-compile model the settings deliver ("smart_compile_model"). initComponent builds its
 * model config once, before a publish; with no model in the settings there is none.
 */
object SmartCompileModelSetting {
    @JvmStatic
    var config: SmartCompileConfig? = null
        private set

    @JvmStatic
    fun initComponent() {
        if (config != null) return
        val model = SettingsManager.getInstance()
            .getValue(SmartCompileModelSetting::class.java, "smart_compile_model", SmartCompileModel::class.java)
        config = model?.let { SmartCompileConfig(it) }
    }
}
