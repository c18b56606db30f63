package com.ss.android.ugc.aweme.sticker.types.ar.pixelloop

/** Limits of the photos that pixel-loop (and status background) stickers take. */
object PixelLoopHelper {
    /** The longest side a picked photo may have, in px (a guess: 1080, a full-HD frame's width). */
    fun getMaxPhotoSize(): Int = 1080
}
