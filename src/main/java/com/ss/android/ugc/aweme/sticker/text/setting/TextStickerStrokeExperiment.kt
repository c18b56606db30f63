/*
 * Answers the text_sticker_stroke switch through ABMockManager; the annotated fields name the two
 * groups the key may take, the false one being default.
 */
package com.ss.android.ugc.aweme.sticker.text.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Whether text stickers offer the stroke (outline) style; off by default. */
@ABKey("text_sticker_stroke")
object TextStickerStrokeExperiment {
    @JvmField
    @Group(isDefault = true)
    val OPTION_FALSE = false

    @JvmField
    @Group
    val OPTION_TRUE = true

    @JvmStatic
    fun isEnabled(): Boolean = ABMockManager.getInstance().getBooleanValue(
        TextStickerStrokeExperiment::class.java, true, "text_sticker_stroke", 0, OPTION_FALSE
    )
}
