package com.ss.android.ugc.aweme.servicimpl

import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.tools.TabChangeEvent
import com.ss.android.ugc.gamora.recorder.bottom.BottomModelListener
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem
import com.ss.android.ugc.gamora.recording.RecordingContext

/** The photo tab of the shoot page's bar: it has no scene of its own; while it is selected the shoot
 * takes photos (the shoot's context is in photo mode), so the shutter takes a picture. */
class PhotoBottomTabModule(
    private val text: String,
    private val tag: String,
    private val shootMode: String,
    private val enabled: Boolean
) : BottomTab {
    override fun createBottomTab(tabEnv: RecordingContext): BottomTabItem =
        BottomTabItem(text, tag, shootMode, enabled, object : BottomModelListener {
            override fun onSelected(model: BottomTabItem, extraInfo: BottomModelListener.ExtraInfo): Boolean {
                ApiCenter.of(tabEnv.activity).get(BottomTabHost::class.java).onEvent(TabChangeEvent(true, false))
                return true
            }

            override fun onDeselected(model: BottomTabItem, extraInfo: BottomModelListener.ExtraInfo): Boolean {
                ApiCenter.of(tabEnv.activity).get(BottomTabHost::class.java).onEvent(TabChangeEvent(false, false))
                return true
            }
        })
}
