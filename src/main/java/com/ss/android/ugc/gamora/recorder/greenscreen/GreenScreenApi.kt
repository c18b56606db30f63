package com.ss.android.ugc.gamora.recorder.greenscreen

import com.bytedance.als.ComponentApi

/**
 * The record page's green-screen mode, as the other components drive it.
 */
interface GreenScreenApi : ComponentApi {
    /** Leaves green-screen mode. */
    fun exit()
}
