/*
 * Turns the quick shoot tab's fixed text, tag, shoot mode and enabled flag into a bar item for a
 * record page, and exposes the tab's object container to container lookups; selecting the item
 * passes the page to the record control component.
 */
package com.ss.android.ugc.aweme.servicimpl

import com.bytedance.als.ApiCenter
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlComponentKey
import com.ss.android.ugc.gamora.recorder.bottom.BottomModelListener
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem
import com.ss.android.ugc.gamora.recording.RecordingContext

/**
 * The quick shoot tab ("fast_shoot"): it has no scene of its own; selecting it hands the page to the
 * record control, as the split shoot tab does.
 */
class FastShootTabModule(
    private val text: String,
    private val tag: String,
    private val shootMode: String,
    private val enabled: Boolean,
    private val container: ObjectContainer
) : ContainerApi, BottomTab {

    override fun getDiContainer(): ObjectContainer = container

    override fun createBottomTab(tabEnv: RecordingContext): BottomTabItem =
        BottomTabItem(text, tag, shootMode, enabled, object : BottomModelListener {
            override fun onSelected(model: BottomTabItem, extraInfo: BottomModelListener.ExtraInfo): Boolean {
                // getOrNull skips the select when the page's activity has no RecordControlApi, and
                // the tab still reports the selection as handled.
                ApiCenter.of(tabEnv.activity).getOrNull(RecordControlApi::class.java)?.select(RecordControlComponentKey::class.java)
                return true
            }

            // Returning false reports the deselection as not handled, and nothing is called.
            override fun onDeselected(model: BottomTabItem, extraInfo: BottomModelListener.ExtraInfo): Boolean = false
        })
}
