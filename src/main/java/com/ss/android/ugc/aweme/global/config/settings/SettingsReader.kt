package com.ss.android.ugc.aweme.global.config.settings

import com.bytedance.ies.abmock.SettingsManager

/**
 * The app's server settings as the editor reads them, each from the settings store under its key
 * with the declared default when none was delivered.
 */
class SettingsReader private constructor() {

    /** Whether the edit page's AI music waits for the recommended tracks before its bubble shows. */
    val aiMusicBackupStrategy: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(SettingsReader::class.java, "ai_music_backup_strategy", false)

    companion object {
        private val INSTANCE = SettingsReader()

        @JvmStatic
        fun get(): SettingsReader = INSTANCE
    }
}
