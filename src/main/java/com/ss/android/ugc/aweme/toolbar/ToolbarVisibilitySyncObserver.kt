/*
 * Mirrors an emitted Boolean onto the visibility item's isEnabled and redraws only on change.
 * Unlike ToolbarPairFlagObserver, it leaves isVisible and isSelected untouched.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

internal class ToolbarVisibilitySyncObserver<T> constructor(private val component: BaseToolbarComponent, private val container: ObjectContainer) : Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        val dispatcher = component.visibilityItem()
        if (dispatcher.isEnabled != data) {
            dispatcher.isEnabled = data
            container.get(ToolbarView::class.java)!!.onSelectionChanged(dispatcher)
        }
    }
}
