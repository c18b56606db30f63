package com.ss.android.ugc.aweme.toolbar

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

/**
 * Puts a toolbar component's items on the record page's toolbar view and lists them again from
 * [iconState] when it changes (the flip item only on the rear lens).
 */
open class ToolbarBinder {
    val iconState = ToolbarIconState()
    protected var container: ObjectContainer? = null
    private var component: BaseToolbarComponent? = null

    open fun setUp(parentScene: GroupScene, diContainer: ObjectContainer, component: BaseToolbarComponent) {
        this.container = diContainer
        this.component = component
        diContainer.get(ToolbarView::class.java).showItems(buildItems(iconState))
    }

    fun buildItems(state: ToolbarIconState): List<ToolbarItem> {
        val c = component ?: return emptyList()
        val items = mutableListOf(c.getItem(), c.configItem(), c.flagItem(), c.visibilityItem())
        if (!state.isFront) {
            items.add(c.getFlipItem())
        }
        return items
    }
}
