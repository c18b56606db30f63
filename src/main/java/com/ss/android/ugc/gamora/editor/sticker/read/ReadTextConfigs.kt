/*
 * Holds the read-text settings value; it stays null until set, which only code inside this object
 * can do.
 */
package com.ss.android.ugc.gamora.editor.sticker.read

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object ReadTextConfigs {
    @Group()
    var READ_TEXT_CONFIG: ReadTextConfig? = null
        private set
}
