/*
 * Reads the studio_lyrics_sticker_entrance_open_strategy experiment as an int from ABMockManager
 * on every access to value, and derives two entrance switches from it.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "studio_lyrics_sticker_entrance_open_strategy")
object AIMusicPanelLyricsStickerStrategy {
    @Group(value = true)
    const val ONLINE_STYLE = 0

    /**
     * 强制在线模式
     */
    @Group
    const val STYLE_1 = 1

    /**
     * 强制离线模式
     */
    @Group
    const val STYLE_2 = 2

    /**
     * 不展示入口
     */
    @Group
    const val STYLE_3 = 3

    @JvmStatic
    val value: Int
        get() {
            return ABMockManager.getInstance().getIntValue(
                AIMusicPanelLyricsStickerStrategy::class.java,
                true,
                "studio_lyrics_sticker_entrance_open_strategy",
                31744,
                0
            )
        }

    fun enableShowEntrance(): Boolean {
        // True only for 2 or 3: values 0 and 1 return false. value is fetched twice in this check.
        if (value != STYLE_2 && value != STYLE_3) {
            return false
        }
        return true
    }

    fun enableInfoStickerPanelEntrance(): Boolean {
        // Only STYLE_3 disables this, so value 3 gives false here while enableShowEntrance returns
        // true.
        return when (value) {
            STYLE_3 -> false
            else -> true
        }
    }
}
