package com.ss.android.ugc.aweme.editSticker.text.bean

import com.ss.android.ugc.aweme.sticker.data.StickerDataMarker

/**
 * A text sticker's content, saved as the info sticker's extra JSON: its lines and, for a cover
 * sticker, the cover's data; and the text as typed with its style: background mode, colour,
 * alignment (1 left, 2 centre, 3 right) and font type.
 */
data class TextStickerData(
    var textWrapList: List<TextStickerTextWrap> = emptyList(),
    var coverExtraData: TextStickerCoverExtraData? = null,
    var textStr: String = "",
    var bgMode: Int = 0,
    var color: Int = 0,
    var align: Int = 2,
    var fontType: String = ""
) : StickerDataMarker
