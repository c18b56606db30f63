package com.ss.android.ugc.aweme.editSticker.text.bean

/**
 * What a text sticker made for the cover keeps of the video it covers: whether the video is
 * portrait (taller than wide).
 */
data class TextStickerCoverExtraData(val portrait: Boolean = false)
