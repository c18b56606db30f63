package com.ss.android.ugc.util

/** A width and height in pixels; (-1, -1) where none is known. */
data class Size(@JvmField val width: Int, @JvmField val height: Int)
