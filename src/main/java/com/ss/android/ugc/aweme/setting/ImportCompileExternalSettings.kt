package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * The export settings of an imported video ("import_compile_external_settings"): a JSON object
 * whose width, height and bitrate, where given, replace the clips' own; empty by default.
 */
@SettingsKey
object ImportCompileExternalSettings {
    @Group(isDefault = true)
    val DEFAULT_VALUE = ""
}
