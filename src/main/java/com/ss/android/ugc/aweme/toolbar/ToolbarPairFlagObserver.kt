/*
 * Keeps the visibility item's enabled and visible flags both equal to the emitted Boolean. It
 * redraws through ToolbarView only when either flag differed.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

/**
 * 用于处理需要动态改变enable，visible的情况
 */
internal class ToolbarPairFlagObserver<T> constructor(
    private val component: BaseToolbarComponent,
    private val container: ObjectContainer) : Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        val dispatcher = component.visibilityItem()
        if (dispatcher.isEnabled != data || dispatcher.isVisible != data) {
            dispatcher.isEnabled = data
            dispatcher.isVisible = data
            // Selection is cleared when the item is shown but kept when it is hidden. For example,
            // enabled true, visible false and data true still trigger a full update.
            if (data) {
                dispatcher.isSelected = false
            }
            container.get(ToolbarView::class.java)!!.onSelectionChanged(dispatcher)
        }
    }
}
