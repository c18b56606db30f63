/*
 * Receives a text sticker's content and styling: plain text, a list of wrapped-line objects, a
 * font configuration, and integer size and color values.
 */
package com.ss.android.ugc.aweme.editSticker.text.gesture

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig

interface TextStickerContentListener {

    fun setText(string: String)

    fun setTextWraps(wrap: List<TextStickerTextWrap>)

    fun setTextFont(fontConfig: FontConfig)

    fun setTextSize(textSize: Int)

    fun setTextColor(textColor: Int)

}
