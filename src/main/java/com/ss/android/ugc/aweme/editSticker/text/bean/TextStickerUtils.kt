package com.ss.android.ugc.aweme.editSticker.text.bean

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

object TextStickerUtils {
    /**
     * A text sticker's lines joined into its text, one line a row; none gives "".
     */
    @JvmStatic
    fun joinTextWraps(wraps: List<TextStickerTextWrap>?): String =
        wraps.orEmpty().joinToString("\n") { it.text }

    /** Whether a live room's watermark shows on the session's video: where its area is not empty. */
    @JvmStatic
    fun isWatermarkShown(session: EditSession): Boolean = !session.getLiveWaterMarkRect(null, null).isEmpty
}
