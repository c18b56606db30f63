package com.ss.android.ugc.gamora.recorder.speed

import com.bytedance.als.ComponentApi

/**
 * The record page's speed bar as the tabs and the sticker dock move it out of their way.
 */
interface SpeedComponent : ComponentApi {
    /** Moves the speed bar vertically by [offset] px from its place (negative is up, 0 puts it back). */
    fun setOffset(offset: Int)
}
