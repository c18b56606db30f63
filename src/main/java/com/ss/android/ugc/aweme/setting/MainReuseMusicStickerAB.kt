package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Which reuse bar the record page shows over the reused video's music and sticker: none, A or B. */
@ABKey("main_reuse_music_sticker")
object MainReuseMusicStickerAB {
    @Group(isDefault = true)
    const val NONE = 0

    @Group
    const val STYLE_A = 1

    @Group
    const val STYLE_B = 2

    private fun value() = ABMockManager.getInstance().getIntValue(MainReuseMusicStickerAB::class.java, true, "main_reuse_music_sticker", 0, NONE)

    @JvmStatic
    fun useStyleA() = value() == STYLE_A

    @JvmStatic
    fun useStyleB() = value() == STYLE_B
}
