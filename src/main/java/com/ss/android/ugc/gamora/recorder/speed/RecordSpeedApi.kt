package com.ss.android.ugc.gamora.recorder.speed

import com.bytedance.als.ComponentApi

/**
 * The record page's speed panel, as the other components drive it.
 */
interface RecordSpeedApi : ComponentApi {
    fun showSpeedPanel(show: Boolean)
}
