package com.ss.android.ugc.gamora.recorder.speed

import com.bytedance.als.ComponentApi
import com.bytedance.als.ObservableValue

/**
 * The record page's speed panel, as the other components drive it.
 */
interface RecordSpeedApi : ComponentApi {
    fun showSpeedPanel(show: Boolean)

    /** The panel's View visibility (VISIBLE while it shows). */
    fun getSpeedPanelVisibility(): ObservableValue<Int>
}
