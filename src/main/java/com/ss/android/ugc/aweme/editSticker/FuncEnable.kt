package com.ss.android.ugc.aweme.editSticker

/**
 * Switches of the text sticker's features: the text stroke and reading the text aloud.
 */
data class FuncEnable(
    val enableTextStroke: Boolean,
    val enableReadText: Boolean
)
