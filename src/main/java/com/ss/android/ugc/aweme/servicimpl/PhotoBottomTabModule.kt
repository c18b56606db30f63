package com.ss.android.ugc.aweme.servicimpl

import com.ss.android.ugc.gamora.recorder.bottom.BottomTab
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem
import com.ss.android.ugc.gamora.recording.RecordingContext

/** The photo tab of the shoot page's bar: it has no scene of its own, the camera takes photos in its shoot mode. */
class PhotoBottomTabModule(
    private val text: String,
    private val tag: String,
    private val shootMode: String,
    private val enabled: Boolean
) : BottomTab {
    override fun createBottomTab(tabEnv: RecordingContext): BottomTabItem = BottomTabItem(text, tag, shootMode, enabled)
}
