/*
 * Pushes each emitted ItemConfig onto the component's config item and always redraws it through
 * the container's ToolbarView. InvertedFlagObserver acts on the same config item, but it sets
 * isEnabled rather than config.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.base.ItemConfig
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

class ToolbarItemObserver<T> constructor(
    private val scene: NavigationScene,
    private val component: BaseToolbarComponent,
    private val container: ObjectContainer
) : Observer<ItemConfig> {
    override fun onChanged(data: ItemConfig) {
        val dispatcher = component.configItem()
        dispatcher.config = data
        container.get(ToolbarView::class.java)!!.onSelectionChanged(dispatcher)
    }
}
