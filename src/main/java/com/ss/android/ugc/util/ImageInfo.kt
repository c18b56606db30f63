package com.ss.android.ugc.util

/** A picture's pixel size and the rotation (degrees) it is shown at; a video's bitrate (bps, 0 else). */
data class ImageInfo(@JvmField val width: Int, @JvmField val height: Int, @JvmField val rotation: Int, @JvmField val bitrate: Int = 0)
