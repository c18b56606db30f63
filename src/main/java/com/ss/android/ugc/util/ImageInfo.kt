package com.ss.android.ugc.util

/** A picture's pixel size and the rotation (degrees) it is shown at. */
data class ImageInfo(val width: Int, val height: Int, val rotation: Int)
