/*
 * Holds a sticker's position, size and rotation angle. Its toString prints a fixed label before
 * the five values.
 */
package com.ss.android.ugc.cut_android

data class StickerBorder(
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val angle: Float
) {
    override fun toString(): String = "InfoStickerBorInfo(x=$x, y=$y, width=$width, height=$height, angle=$angle)"
}
