package com.ss.android.ugc.cut_android

/**
 * Equality compares all five fields, including angle.
 */
data class StickerBorder(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val angle: Float
) {
    override fun toString(): String = "InfoStickerBorInfo(x=$x, y=$y, width=$width, height=$height, angle=$angle)"
}
