package com.ss.android.ugc.gamora.editor.sticker.read

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Whether text stickers can be read aloud (text to speech); off by default. */
@ABKey("enable_read_text")
object ReadTextExperiment {
    @JvmField
    @Group(isDefault = true)
    val OPTION_FALSE = false

    @JvmField
    @Group
    val OPTION_TRUE = true

    @JvmStatic
    fun hitTest(): Boolean = ABMockManager.getInstance().getBooleanValue(
        ReadTextExperiment::class.java, true, "enable_read_text", 0, OPTION_FALSE
    )
}
