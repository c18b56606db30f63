package com.ss.android.ugc.aweme.editSticker.text.bean

object TextStickerUtils {
    /**
     * A text sticker's lines joined into its text, one line a row; none gives "".
     */
    @JvmStatic
    fun joinTextWraps(wraps: List<TextStickerTextWrap>?): String =
        wraps.orEmpty().joinToString("\n") { it.text }
}
