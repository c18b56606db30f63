package com.ss.android.ugc.util

/** A picture's pixel size and the rotation (degrees) it is shown at. */
data class ImageInfo(@JvmField val width: Int, @JvmField val height: Int, @JvmField val rotation: Int)
