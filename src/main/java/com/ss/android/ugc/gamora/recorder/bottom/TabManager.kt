package com.ss.android.ugc.gamora.recorder.bottom

import com.bytedance.als.SafeLiveData
import com.ss.android.ugc.gamora.recording.RecordingContext

/**
 * The bottom tabs in bar order and which one is selected. Selecting a tab hides the previous
 * tab's content and shows the new one's, and tells the two tabs' listeners (the items' builders,
 * when they are BottomModelListeners) that one was left and the other selected; once the initial
 * tab is selected, each switch is posted as a TabEvent.
 */
class TabManager {
    val tabItems = mutableListOf<TabItem>()
    private var events: SafeLiveData<TabEvent>? = null
    private var current: TabItem? = null
    private var initialSelected = false

    fun init(env: RecordingContext, bottoms: List<BottomTab>, events: SafeLiveData<TabEvent>) {
        this.events = events
        bottoms.forEach { tabItems.add(createItem(env, it)) }
    }

    fun insertTab(env: RecordingContext, index: Int, bottomTab: BottomTab): TabItem =
        createItem(env, bottomTab).also { tabItems.add(index.coerceIn(0, tabItems.size), it) }

    private fun createItem(env: RecordingContext, bottomTab: BottomTab): TabItem {
        bottomTab.bindEnv(env)
        return TabItem(bottomTab, bottomTab.createBottomTab(env))
    }

    /** An unknown tag or the current tab changes nothing. */
    fun selectTab(tag: String) {
        val next = tabItems.find { it.info.tag == tag } ?: return
        val previous = current
        if (previous === next) return
        current = next
        previous?.visible?.post(false)
        next.visible.post(true)
        previous?.let { (it.info.builder as? BottomModelListener)?.onDeselected(it.info, BottomModelListener.ExtraInfo()) }
        (next.info.builder as? BottomModelListener)?.onSelected(next.info, BottomModelListener.ExtraInfo())
        if (initialSelected) events?.setValue(TabEvent(next.info.tag, previous?.info?.tag))
        onSelected?.invoke()
    }

    /** Told after each selection, whoever made it (the tab bar highlights the selected label). */
    var onSelected: (() -> Unit)? = null

    fun getCurrentTag(): String = current?.info?.tag ?: ""

    fun onInitialTabSelected() {
        initialSelected = true
    }
}
