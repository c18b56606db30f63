package com.ss.android.ugc.aweme.port.`in`

import com.bytedance.ies.abmock.SettingsManager

/** The camera tools' client api: the server config they read, from the settings store. */
class DmtCameraClient private constructor() {

    val configService = ConfigService()

    class ConfigService {
        /** The tip shown instead of the next step where it is disabled; empty when none is set. */
        val disableEditNextText: String
            get() = SettingsManager.getInstance().getStringValue(ConfigService::class.java, "disable_edit_next_text", "")
    }

    companion object {
        private val API = DmtCameraClient()

        @JvmStatic
        fun getAPI(): DmtCameraClient = API
    }
}
