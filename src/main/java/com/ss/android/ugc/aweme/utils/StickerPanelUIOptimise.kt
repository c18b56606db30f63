package com.ss.android.ugc.aweme.utils

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * The sticker panel's look as an experiment sets it: its height in px and the layout shown while
 * it loads (0 for either: the panel's own).
 */
@SettingsKey
object StickerPanelUIOptimise {
    @JvmStatic
    fun getPanelHeight(): Int = SettingsManager.getInstance().getIntValue(StickerPanelUIOptimise::class.java, "sticker_panel_height", 0)

    @JvmStatic
    fun getLoadingView(): Int = SettingsManager.getInstance().getIntValue(StickerPanelUIOptimise::class.java, "sticker_panel_loading_view", 0)
}
