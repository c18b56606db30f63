package com.ss.android.ugc.aweme.toolbar

import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.tools.FrontRearChangeEvent
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarFrontRearObserverTest {
    private class ShownItems : ToolbarView {
        var shown: List<ToolbarItem> = emptyList()
        var replaced: List<ToolbarItem> = emptyList()
        override fun showItems(items: List<ToolbarItem>) { shown = items }
        override fun onItemsReplaced(newItems: List<ToolbarItem>) { replaced = newItems }
        override fun setItemLimit(maxCount: Int) {}
        override fun setEnabled(enabled: Boolean) {}
        override fun setExpanded(expanded: Boolean) {}
        override fun onSelectionChanged(item: ToolbarItem) {}
        override fun onItemAdded(item: ToolbarItem) {}
        override fun onItemUpdated(item: ToolbarItem) {}
    }

    /** The lens switch is listed on the rear lens only; the flash is disabled on the front one. */
    @Test
    fun lensChangeRelistsTheToolbarFromTheBinder() {
        val view = ShownItems()
        val scene = object : GroupScene() {}
        val container = ObjectContainerBuilder()
            .registerInstance(ToolbarView::class.java, null, view as ToolbarView)
            .registerInstance(GroupScene::class.java, null, scene as GroupScene).build()
        val component = BaseToolbarComponent(container, false, IconProviderRegistry())
        val binder = ToolbarBinder()
        ToolbarBinderSetUp(binder, scene, container, component).invoke()
        val observer = ToolbarFrontRearObserver(binder, component, container, scene)

        observer.onChanged(FrontRearChangeEvent.toRear())
        assertTrue(view.shown.contains(component.getFlipItem()))
        assertFalse(component.getItem().isDisabled)

        observer.onChanged(FrontRearChangeEvent.toFront())
        assertFalse(view.shown.contains(component.getFlipItem()))
        assertEquals(listOf(component.getFlipItem()), view.replaced)
        assertTrue(component.getItem().isDisabled)
    }
}
