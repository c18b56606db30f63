/*
 * Keeps an expanded flag for the story toolbar and turns enable, reset and selection changes into
 * item-limit updates and events for the toolbar scene. booleanEvent carries true when the toolbar
 * is restored and false when it collapses. unitEvent fires only when a reset starts from the
 * collapsed state. Bottom-tab changes and a false togo-record state both lead to resetToolbar.
 * While expanded, every limit request is replaced by one derived from the ordered manager's insert
 * index; while collapsed, the request passes through unchanged.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.bytedance.als.Observer
import com.bytedance.als.SafeLiveData
import com.bytedance.als.SafeMutableLiveData
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabState
import com.ss.android.ugc.gamora.recorder.choosemusic.MusicViewModel
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

class StoryToolbarLogicComponent(
        parentScene: GroupScene,
        container: ObjectContainer,
        containerId: Int = R.id.GALLERY_SCENE,
        items: List<ToolbarItem>,
        defaultItem: ToolbarItem?,
        onDefault: (() -> Unit)?,
        maxCount: Int,
        toolbarManager: ToolbarManager,
        expandedAtStart: Boolean,
        private var skipAutoSelect: Boolean = false
) : StoryBaseToolbarLogicComponent(
        parentScene,
        container,
        containerId,
        items,
        defaultItem,
        onDefault,
        maxCount,
        toolbarManager,
        expandedAtStart
), ToolbarView {

    /**
     * Starts true, so the first setEnabled(true) takes the collapse branch rather than the restore
     * branch.
     */
    private var expanded = true

    override val booleanEvent = SafeMutableLiveData<Boolean>()

    override val unitEvent = SafeMutableLiveData<Unit>()

    /**
     * restoreToolbar returns at once when already expanded, so a reset from the expanded state
     * emits nothing.
     */
    override fun resetToolbar() {
        if (!expanded) {
            unitEvent.setValue(Unit)
        }
        restoreToolbar()
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            if (!expanded) {
                restoreToolbar()
            } else {
                booleanEvent.setValue(false)
                expanded = false
                // expanded must be false before this call, or the override below would send it to
                // selectDefaultItem instead of raising the limit to the full item count, e.g. 8
                // for 8 items.
                setItemLimit(toolbarManager.items.size)
            }
        } else {
            if (!toolComponent.isVisible) {
                parentScene.d(toolComponent)
            }
        }
    }

    /**
     * The flag is set before selectDefaultItem so that the limit it applies reflects the expanded
     * state.
     */
    private fun restoreToolbar() {
        if (expanded) return
        booleanEvent.setValue(true)
        expanded = true
        selectDefaultItem()
    }

    private val onTopTabChanged = object : Observer<BottomTabState> {
        override fun onChanged(tab: BottomTabState?) {
            resetToolbar()
        }
    }
    private val onTogoRecordChanged = object : Observer<Boolean> {
        override fun onChanged(isTogo: Boolean) {
            // Only a false value resets; true is ignored.
            if (!isTogo) {
                resetToolbar()
            }
        }
    }

    /**
     * Requires toolbarManager to be an OrderedToolbarManager, or the cast throws. An insert index
     * of 4 gives a limit of 4, while 0 or a negative index falls back to 6.
     */
    private fun selectDefaultItem() {
        if (skipAutoSelect) return
        val manager = toolbarManager as OrderedToolbarManager
        // 没有有效位置时默认为6
        super.setItemLimit((manager.findInsertIndex().takeIf { it > 0 } ?: 6))
    }

    override fun setItemLimit(limit: Int) {
        if (expanded) {
            selectDefaultItem()
        } else {
            super.setItemLimit(limit)
        }
    }

    /**
     * The default limit is applied once at binding, before either observer can fire.
     */
    override fun bindObservers() {
        super.bindObservers()
        selectDefaultItem()
        apiCenter().get(BottomTabHost::class.java).getTabChangeEvent()
                .observe(this, onTopTabChanged)

        stateHolder.togoRecordState().observe(
                this,
                onTogoRecordChanged
        )
    }

    /**
     * After any selection the limit is recomputed from the insert index, but only while expanded.
     */
    override fun onSelectionChanged(item: ToolbarItem) {
        super.onSelectionChanged(item)
        if (expanded) {
            selectDefaultItem()
        }
    }

    override fun createToolbarScene(): StoryBaseToolbarScene {
        return StoryToolbarScene(
                toolbarManager,
                topMargin() as SafeLiveData<Boolean>,
                apiCenter().get(ToolbarViewModel::class.java).unitEvent,
                apiCenter().get(ToolbarViewModel::class.java).booleanEvent,
                apiCenter().get(MusicViewModel::class.java).musicStates()
        )
    }
}
