package com.ss.android.ugc.gamora.recorder.bottom

import com.bytedance.als.ComponentApi
import com.bytedance.als.SafeLiveData
import com.ss.android.ugc.aweme.tools.UiEvent
import com.ss.android.ugc.gamora.recording.RecordingContext

/**
 * The recorder's bottom tab bar as the record page's other parts reach it through the container:
 * its tabs, the tab switches, and the live tab's state.
 */
interface BottomTabHost : ComponentApi {
    /** The record page's context the tabs were bound to; set once the host is created. */
    fun getRecordEnv(): RecordingContext

    /** Hands a page part's UI event on to the camera side. */
    fun onEvent(event: UiEvent)

    fun hasRecordLiveTab(): Boolean

    fun isRecordLiveTabRecording(): Boolean

    fun isRecordLiveTabActive(): Boolean

    fun setTabIndex(tabIndex: Int)

    fun setTabType(tabType: Int)

    fun selectTab(tag: String)

    fun postTabIndex(index: Int)

    fun getTabChangeEvent(): SafeLiveData<TabEvent>

    fun getTabCount(): Int

    fun getCurrentTag(): String

    /** A tab added without a step is added as one step. */
    fun addTab(index: Int, bottomTab: BottomTab, step: Int = 1)

    /** The sticker dock bar's height while it shows over the tab bar (0 once it hides): the tab bar moves up by it. */
    fun setDockBarOffset(offset: Int)

    /** The room the tabs' content keeps at its bottom for the shown dock bar (0 once it hides). */
    fun setDockBarPadding(padding: Int)
}
