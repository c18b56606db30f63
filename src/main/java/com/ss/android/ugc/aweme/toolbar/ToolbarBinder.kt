package com.ss.android.ugc.aweme.toolbar

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

/**
 * Puts a toolbar component's items on the record page's toolbar view and lists them again from
 * [iconState] at each switch of the camera's lens ([ToolbarFrontRearObserver]). The flip item is
 * listed on both lenses, so the other lens can always be reached.
 */
open class ToolbarBinder {
    val iconState = ToolbarIconState()
    protected var container: ObjectContainer? = null
    private var component: BaseToolbarComponent? = null

    open fun setUp(parentScene: GroupScene, diContainer: ObjectContainer, component: BaseToolbarComponent) {
        this.container = diContainer
        this.component = component
        diContainer.get(ToolbarView::class.java).showItems(buildItems(iconState))
        diContainer.get(CameraComponent::class.java).frontRearEvent.observe(parentScene, ToolbarFrontRearObserver(this, component, diContainer, parentScene))
    }

    fun buildItems(state: ToolbarIconState): List<ToolbarItem> {
        val c = component ?: return emptyList()
        return mutableListOf(c.getItem(), c.configItem(), c.flagItem(), c.visibilityItem(), c.getFlipItem())
    }
}
