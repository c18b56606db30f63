package com.ss.android.ugc.aweme.shortvideo.subtitle

/** Told the line index that the subtitle list has moved to. */
interface PositionListener {
    fun onPositionChanged(index: Int)
}
