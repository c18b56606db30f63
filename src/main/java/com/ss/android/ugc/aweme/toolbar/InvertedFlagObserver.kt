/*
 * Inverts each emitted Boolean onto the config item's isEnabled, so true disables the item and
 * false enables it. It then asks the container's ToolbarView to redraw that item, and does so on
 * every emission, even when the value is unchanged.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

class InvertedFlagObserver<T> constructor(
    private val scene: NavigationScene, private val component: BaseToolbarComponent,
    private val container: ObjectContainer) : Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        val dispatcher = component.configItem()
        dispatcher.isEnabled = !data
        container.get(ToolbarView::class.java)!!.onSelectionChanged(dispatcher)
    }
}
