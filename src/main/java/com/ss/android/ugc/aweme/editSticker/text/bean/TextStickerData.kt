package com.ss.android.ugc.aweme.editSticker.text.bean

/**
 * A text sticker's content, saved as the info sticker's extra JSON: its lines and, for a cover
 * sticker, the cover's data.
 */
data class TextStickerData(
    var textWrapList: List<TextStickerTextWrap> = emptyList(),
    var coverExtraData: TextStickerCoverExtraData? = null
)
