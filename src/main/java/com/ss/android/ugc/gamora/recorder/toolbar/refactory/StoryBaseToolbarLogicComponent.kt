package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.bytedance.als.LiveState
import com.bytedance.als.MutableValue
import com.bytedance.als.SafeMutableLiveData
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * The toolbar of the story and light-camera record pages, served as [ToolbarViewModel]: beside the
 * [ToolbarView] calls it holds the toolbar's visibility, its click event, the fold event
 * ([booleanEvent], true for folded) and the reset event of the "more" item ([unitEvent]).
 * [expandedAtStart] shows every item from the start.
 */
open class StoryBaseToolbarLogicComponent(
    parentScene: GroupScene,
    container: ObjectContainer,
    containerId: Int,
    items: List<ToolbarItem>,
    defaultItem: ToolbarItem?,
    onDefault: (() -> Unit)?,
    maxCount: Int,
    toolbarManager: ToolbarManager,
    private val expandedAtStart: Boolean
) : ToolbarLogicComponent(parentScene, container, containerId, items, defaultItem, onDefault, maxCount, toolbarManager),
    ToolbarViewModel {

    override val visibilityState: MutableValue<Boolean> = LiveState(true)
    override val clickEvent: MutableValue<Unit> = LiveState(Unit)

    override val booleanEvent = SafeMutableLiveData<Boolean>()
    override val unitEvent = SafeMutableLiveData<Unit>()

    /** Record states the toolbar follows: a change of "to go record" to false resets it. */
    val stateHolder = ToolbarStateHolder()

    private val topMarginState = SafeMutableLiveData<Boolean>()

    /** Tells the toolbar scene to keep below the status bar; nothing sets it yet. */
    fun topMargin(): SafeMutableLiveData<Boolean> = topMarginState

    override fun bindObservers() {
        super.bindObservers()
        if (expandedAtStart) {
            setExpanded(true)
        }
    }

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        booleanEvent.setValue(!expanded)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        visibilityState.setValue(enabled)
    }

    /** A disabled item can't be picked. */
    override fun isSelectable(item: ToolbarItem): Boolean = item.isEnabled && !item.isDisabled

    /** Folds the toolbar and turns the "more" item back. */
    override fun reset() {
        resetToolbar()
    }

    open fun resetToolbar() {
        setExpanded(false)
        unitEvent.setValue(Unit)
    }
}
