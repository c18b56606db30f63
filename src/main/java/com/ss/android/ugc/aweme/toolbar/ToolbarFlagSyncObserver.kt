/*
 * Mirrors an emitted Boolean onto the flag item's isEnabled. It asks the container's ToolbarView
 * to redraw only when the value actually changes, so repeated equal emissions cause no redraw.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

internal class ToolbarFlagSyncObserver<T> constructor(private val component: BaseToolbarComponent, private val container: ObjectContainer) : Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        val dispatcher = component.flagItem()
        if (dispatcher.isEnabled != data) {
            dispatcher.isEnabled = data
            container.get(ToolbarView::class.java)!!.onSelectionChanged(dispatcher)
        }
    }
}
