/*
 * Reads the studio_ai_clip_music_optim_strategy experiment as an int and maps it to two boolean
 * checks. Only 1 and 2 turn a check on. Any other value, including 0 or an unlisted number, leaves
 * both false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "studio_ai_clip_music_optim_strategy")
object AIClipMusicOptimStrategy {
    /**
     * 关闭改造
     */
    @Group(value = true)
    const val OPTION_0 = 0

    /**
     *开启 热点踩点音乐
     */
    @Group
    const val OPTION_1 = 1

    /**
     *开启 卡点ai音乐
     */
    @Group
    const val OPTION_2 = 2

    @JvmStatic
    val value: Int
        get() {
            // No backing field, so each read of value calls ABMockManager again; the last argument
            // 0 equals OPTION_0.
            return ABMockManager.getInstance().getIntValue(
                AIClipMusicOptimStrategy::class.java,
                true,
                "studio_ai_clip_music_optim_strategy",
                31744,
                0
            )
        }

    /**
     *  开启 卡点ai音乐
     */
    @JvmStatic
    fun isStickPointAIMusic(): Boolean {
        // True only for exactly 2: value 1 gives false here but true in isStickPointHotMusic.
        return if (value == OPTION_2) {
            true
        } else {
            false
        }
    }

    /**
     *  开启 热点踩点音乐
     */
    @JvmStatic
    fun isStickPointHotMusic(): Boolean {
        return if (value == OPTION_1) {
            true
        } else {
            false
        }
    }
}
