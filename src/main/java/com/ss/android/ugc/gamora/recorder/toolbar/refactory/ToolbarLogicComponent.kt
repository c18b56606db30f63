package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.bytedance.als.ApiCenter
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * The record page's toolbar: holds the items in [toolbarManager] and, once created, shows them in
 * its toolbar scene inside the parent scene's [containerId] view. It is the page's [ToolbarView]:
 * item changes, the visible-slot limit, the selection and the expanded state all go through it.
 */
open class ToolbarLogicComponent(
    val parentScene: GroupScene,
    val diContainer: ObjectContainer,
    val containerId: Int,
    items: List<ToolbarItem>,
    private val defaultItem: ToolbarItem?,
    private val onDefault: (() -> Unit)?,
    private val maxCount: Int,
    val toolbarManager: ToolbarManager
) : LogicComponent(), ToolbarView {

    /** The scene that shows the items, made on first use. */
    val toolComponent: StoryBaseToolbarScene by lazy { createToolbarScene() }

    init {
        toolbarManager.setItems(items)
        toolbarManager.maxCount = maxCount
    }

    open fun createToolbarScene(): StoryBaseToolbarScene = StoryBaseToolbarScene(toolbarManager)

    fun apiCenter(): ApiCenter = ApiCenter.of(parentScene.requireActivity())

    override fun provideApi(): ComponentApi = this

    override fun create() {
        super.create()
        if (!parentScene.isAdded(toolComponent)) {
            parentScene.add(containerId, toolComponent, TAG)
        }
        bindObservers()
    }

    /** Selects the default item when nothing is selected yet, then runs [onDefault]. */
    open fun bindObservers() {
        if (toolbarManager.selectedItem == null && defaultItem != null) {
            toolbarManager.selectedItem = defaultItem
            onDefault?.invoke()
        }
    }

    override fun setItemLimit(maxCount: Int) {
        toolbarManager.maxCount = maxCount
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) parentScene.show(toolComponent) else parentScene.hide(toolComponent)
    }

    override fun showItems(items: List<ToolbarItem>) = toolbarManager.setItems(items)

    /** Expanded shows every item; folded goes back to the limit the component was made with. */
    override fun setExpanded(expanded: Boolean) = setItemLimit(if (expanded) toolbarManager.items.size else maxCount)

    override fun onSelectionChanged(item: ToolbarItem) {
        toolbarManager.selectedItem = item
    }

    override fun onItemAdded(item: ToolbarItem) = toolbarManager.addItem(item)

    override fun onItemUpdated(item: ToolbarItem) = toolbarManager.updateItem(item)

    override fun onItemsReplaced(newItems: List<ToolbarItem>) = toolbarManager.setItems(newItems)

    companion object {
        const val TAG = "RecordToolbarScene"
    }
}
