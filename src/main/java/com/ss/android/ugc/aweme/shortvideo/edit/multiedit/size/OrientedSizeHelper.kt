/*
 * Swaps width and height for 90 or 270 degree rotations, so 720x1280 at 90 gives 1280x720; any
 * other rotation keeps the order.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size

object OrientedSizeHelper {
    fun orientedSize(width: Int, height: Int, rotation: Int): Pair<Int, Int> {
        return when (rotation) {
            90, 270 -> height to width
            else -> width to height
        }
    }
}
