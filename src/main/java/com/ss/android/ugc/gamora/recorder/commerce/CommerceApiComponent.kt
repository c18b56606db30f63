package com.ss.android.ugc.gamora.recorder.commerce

/** The record page's commerce entry: the split shoot tab lifts it by a bottom offset in pixels. */
interface CommerceApiComponent {
    fun setBottomOffset(offset: Float)
}
