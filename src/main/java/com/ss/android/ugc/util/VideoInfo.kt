package com.ss.android.ugc.util

/** A video file's frame size and length in milliseconds. */
data class VideoInfo(val width: Int, val height: Int, val duration: Long)
