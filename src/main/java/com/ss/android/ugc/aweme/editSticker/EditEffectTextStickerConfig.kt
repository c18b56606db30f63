/*
 * Describes the effect text sticker by a style panel type, a font panel type and a character
 * limit, with value equality over all three. Its equals, hashCode and toString defer to PatchProxy
 * when it reports a call as supported.
 */
package com.ss.android.ugc.aweme.editSticker

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @param [stylePanel] 特效文字样式面板类型
 * @param [fontPanel] 特效文字字体面板类型
 * @param [effectMaxCharNum] 特效文字可输入最大字符数
 */
class EditEffectTextStickerConfig constructor(

    val stylePanel: String,

    val fontPanel: String,

    val effectMaxCharNum: Int = 100

) {

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 90924);
        if(proxyResult.isSupported) {
            return proxyResult.result as Boolean;
        }
        // The identity check short-circuits. Otherwise all three fields must match, so configs
        // with equal panels but different limits are unequal.
        return this === other || other is EditEffectTextStickerConfig
                && this.stylePanel == other.stylePanel && this.fontPanel == other.fontPanel
                && this.effectMaxCharNum == other.effectMaxCharNum
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 90923);
        if(proxyResult.isSupported) {
            return proxyResult.result as Int;
        }
        // Fields are combined the way a data class would combine them. With the default limit the
        // result is 31 * (31 * stylePanel.hashCode() + fontPanel.hashCode()) + 100.
        var result = this.stylePanel.hashCode()
        result = 31 * result + this.fontPanel.hashCode()
        result = 31 * result + this.effectMaxCharNum
        return result
    }


    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 90926);
        if(proxyResult.isSupported) {
            return proxyResult.result as String;
        }
        return "EditEffectTextStickerConfig(stylePanel=$stylePanel, fontPanel=$fontPanel, effectMaxCharNum=$effectMaxCharNum)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
