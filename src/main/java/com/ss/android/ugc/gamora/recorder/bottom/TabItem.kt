package com.ss.android.ugc.gamora.recorder.bottom

import com.bytedance.als.MutableLiveEvent

/**
 * A tab in the bar: the tab, its entry, its content scene (asked once) and whether that content is
 * shown, which the host follows to show or hide the scene.
 */
class TabItem(val bottomTab: BottomTab, val info: BottomTabItem) {
    val contentScene: TabContentScene? = bottomTab.getContentScene()
    val visible = MutableLiveEvent<Boolean>()
}
