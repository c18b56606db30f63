package com.ss.android.ugc.aweme.mix

import com.bytedance.ies.abmock.SettingsManager

/** Mixes (collections of videos): whether the settings turn their pages off ("mix_disabled"). */
object MixUtils {
    @JvmStatic
    fun isDisabled(): Boolean =
        SettingsManager.getInstance().getBooleanValue(MixUtils::class.java, "mix_disabled", false)
}
