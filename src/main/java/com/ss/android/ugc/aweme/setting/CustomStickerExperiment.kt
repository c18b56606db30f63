package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Whether the editor offers custom stickers (made from the user's own pictures). */
@ABKey("enable_custom_sticker")
object CustomStickerExperiment {
    @JvmField
    @Group(isDefault = true)
    val OPTION_FALSE = false

    @JvmField
    @Group
    val OPTION_TRUE = true

    @JvmStatic
    fun hitTest(): Boolean = ABMockManager.getInstance().getBooleanValue(
        CustomStickerExperiment::class.java, true, "enable_custom_sticker", 0, OPTION_FALSE
    )
}
