package com.ss.android.ugc.aweme.editSticker.text.bean

/** Tagged on a text sticker layer's parent: whether it is scaled with the video, by how much, and its index (-1: none). */
data class StickerTag(val scaled: Boolean, val scale: Float, val index: Int)
