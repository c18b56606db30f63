/*
 * Describes the ordinary text sticker by its font panel type, its feature switches and an optional
 * bubble factory, with value equality over all three. EditStickerManager keeps the instance from
 * its first init. equals, hashCode and toString defer to PatchProxy when it reports the call as
 * supported.
 */
package com.ss.android.ugc.aweme.editSticker

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.bubble.BubbleFactory

/**
 * @param [fontPanel] 普通字体面板类型
 * @param [funcEnable] 各个功能开关配置
 *
 */
class EditTextStickerConfig(

    val fontPanel: String,

    val funcEnable: FuncEnable,

    /**
     * text sticker bubble type.
     */
    val textBubbleViewFactory: BubbleFactory?
) {

        override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 90949);
        if(proxyResult.isSupported) {
                    return proxyResult.result as Boolean;
                }
        // Whether two configs match also depends on how FuncEnable and the bubble factory type
        // define equals.
        return this === other || other is EditTextStickerConfig
                && this.fontPanel == other.fontPanel && this.funcEnable == other.funcEnable
                && this.textBubbleViewFactory == other.textBubbleViewFactory
    }

        override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 90948);
        if(proxyResult.isSupported) {
                    return proxyResult.result as Int;
                }
        var result = this.fontPanel.hashCode()
        result = 31 * result + this.funcEnable.hashCode()
        // A null bubble factory adds 0. For example, two configs with equal font panels and
        // switches and no factory hash the same.
        result = 31 * result + (this.textBubbleViewFactory?.hashCode() ?: 0)
        return result
    }

        override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 90951);
        if(proxyResult.isSupported) {
                    return proxyResult.result as String;
                }
        return "EditTextStickerConfig(fontPanel=$fontPanel, funcEnable=$funcEnable, textBubbleViewFactory=$textBubbleViewFactory)"
    }

        companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
}
