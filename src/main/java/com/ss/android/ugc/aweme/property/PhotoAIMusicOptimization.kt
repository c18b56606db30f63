/*
 * Reads the studio_photo_ai_music_optimization experiment as an Int and turns it into two checks.
 * OPTION_1 enables only AI music, and OPTION_2 enables AI music as well as changing the music.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "studio_photo_ai_music_optimization")
object PhotoAIMusicOptimization {

    @Group(value = true)
    const val OPTION_0 = 0

    @Group
    const val OPTION_1 = 1

    @Group
    const val OPTION_2 = 2

    /**
     * Falls back to OPTION_0, and under that value neither check passes; any number outside 0 to 2
     * also fails both.
     */
    @JvmStatic
    val value: Int
        get() = ABMockManager.getInstance().getIntValue(
            PhotoAIMusicOptimization::class.java, true,
            "studio_photo_ai_music_optimization", 31744, OPTION_0)

    /**
     * 展示 AI 配乐
     */
    @JvmStatic
    fun isSupportAIMusic() = value == OPTION_2 || value == OPTION_1

    /**
     * 更换音乐
     */
    @JvmStatic
    fun isSupportChangeMusic() = value == OPTION_2
}
