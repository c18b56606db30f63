package com.ss.android.ugc.gamora.recorder.bottom

import com.ss.android.ugc.gamora.recording.RecordingContext

/**
 * One tab of the recorder's bottom tab bar (record, photo, green screen, live...), as the tab
 * providers hand it to the bar's host.
 */
interface BottomTab {
    /** Hands the tab the record page's context before the bar asks it for its item. */
    fun bindEnv(tabEnv: RecordingContext) {}

    /** The tab's entry in the bar: its text, tag, shoot mode and whether it is the landing tab. */
    fun createBottomTab(tabEnv: RecordingContext): BottomTabItem

    /** The scene the tab shows above the bar while it is selected; null for a tab without one. */
    fun getContentScene(): TabContentScene? = null
}
