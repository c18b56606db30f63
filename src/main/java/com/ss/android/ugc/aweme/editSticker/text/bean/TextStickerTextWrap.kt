package com.ss.android.ugc.aweme.editSticker.text.bean

/**
 * One line of a text sticker's content, as the user typed it.
 */
data class TextStickerTextWrap(val text: String = "")
