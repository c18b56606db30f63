package com.ss.android.ugc.aweme.setting.local

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** A local (debug) setting: whether the engine's native libraries load from external storage first. */
@SettingsKey
object LoadLibraryFromExternalSDCard {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance()
        .getBooleanValue(LoadLibraryFromExternalSDCard::class.java, "load_library_from_external_sdcard", VALUE)
}
