/*
 * Maps toolbar anchor ids to prompt tags and gives each prompt type an ordinal, both derived from
 * the PromptType enum. Several types share anchor 4, so the tag for that anchor is pinned
 * explicitly instead of depending on declaration order.
 */
package com.ss.android.ugc.gamora.editor.prompt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object PromptTypeHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Example: anchor 1 returns "music", anchor 4 returns "sticker" even though CUSTOM_STICKER is
     * declared first with that anchor, and an anchor no entry uses, such as 5, returns null.
     */
    fun getTagForAnchor(anchor: Int): String? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    anchor
                ), this, changeQuickRedirect, false, 205844)
        if (proxyResult.isSupported) return proxyResult.result as String?

        if (anchor == 4) return PromptType.STICKER.tag
        return PromptType.values().firstOrNull { anchor == it.anchor }?.tag
    }

    /**
     * Returns the declaration index, so MUSIC gives 6 and VOICE gives 10; reordering the entries
     * changes these values.
     */
    fun getPromptOrdinal(config: PromptType): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(config), this, changeQuickRedirect, false, 205845)
        return if (proxyResult.isSupported) proxyResult.result as Int else config.ordinal
    }

    enum class PromptType(val anchor: Int, val tag: String) {
        QUICK_PUBLISH(anchor = 15, tag = "quick_publish"),
        CUSTOM_STICKER(anchor = 4, tag = "custom_sticker"),
        STATUS_BACKGROUND(anchor = 12, tag = "status_background"),
        STICKER_DONATION(anchor = 4, tag = "sticker_donation"),
        STICKER_LYRIC_MUSIC(anchor = 4, tag = "sticker_lyric_music"),
        STICKER_LYRIC_NO_MUSIC(anchor = 4, tag = "sticker_lyric_no_music"),
        MUSIC(anchor = 1, tag = "music"),
        TEXT(anchor = 3, tag = "text"),
        STICKER(anchor = 4, tag = "sticker"),
        EFFECT(anchor = 2, tag = "effect"),
        VOICE(anchor = 6, tag = "voice");

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
