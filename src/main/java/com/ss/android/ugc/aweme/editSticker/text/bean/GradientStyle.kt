package com.ss.android.ugc.aweme.editSticker.text.bean

/**
 * A gradient preset of the text sticker: the gradient's colours, the colour of the text drawn on
 * it and of its hint.
 */
class GradientStyle(
    @JvmField val colors: IntArray,
    @JvmField val textColor: Int,
    @JvmField val hintColor: Int
)
