package com.ss.android.ugc.gamora.recorder.commerce

import com.bytedance.als.ComponentApi

/** The record page's commerce entry: the split shoot tab lifts it by a bottom offset in pixels. */
interface CommerceApiComponent : ComponentApi {
    fun setBottomOffset(offset: Float)
}
