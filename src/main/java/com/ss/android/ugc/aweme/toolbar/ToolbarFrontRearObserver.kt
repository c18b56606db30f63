/*
 * Handles front/rear change events. It records the new facing in the binder's icon state, then
 * refreshes the flip item and the main item, and finally re-shows the toolbar. The icon state is
 * written first because the flip-item placement below and the rebuilt item list both read it.
 * Every view call goes to the ToolbarView fetched from the object container.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.tools.FrontRearChangeEvent
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

class ToolbarFrontRearObserver(private val binder: ToolbarBinder, private val modelFactory: BaseToolbarComponent, private val diContainer: ObjectContainer, private val parentScene: GroupScene) : Observer<FrontRearChangeEvent> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: FrontRearChangeEvent) {
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 191805).isSupported) {
            return
        }

        binder.iconState.isFront = it.isFront

        val flip = modelFactory.getFlipItem()
        // drawable resource id of the flip icon
        flip.icon = 2130840575
        diContainer.get(ToolbarView::class.java).onSelectionChanged(flip)

        val item = modelFactory.getItem()
        // The disabled flag follows the event each time, so the same line both enables and
        // disables the item.
        item.isDisabled = it.isDisabled
        // The selection update for this item is handed to the parent scene
        com.bytedance.scene.ktx.b.a(parentScene, Runnable { diContainer.get(ToolbarView::class.java).onSelectionChanged(item) })

        val newItems = ArrayList<ToolbarItem>()
        val deleteItems = ArrayList<ToolbarItem>()
        // Routes to newItems when rear and to deleteItems when front, so exactly one of the two
        // lists receives the flip item.
        val pickList: (Boolean) -> MutableList<ToolbarItem> = { isRear -> if (isRear) newItems else deleteItems }
        // After a switch to rear, showItems gets [flip] and onItemsReplaced gets an empty list.
        // After a switch to front, it is the reverse.
        pickList(!binder.iconState.isFront).add(modelFactory.getFlipItem())
        diContainer.get(ToolbarView::class.java).showItems(newItems)
        diContainer.get(ToolbarView::class.java).onItemsReplaced(deleteItems)

        // Last, the full item list built from the updated icon state is shown.
        diContainer.get(ToolbarView::class.java).showItems(binder.buildItems(binder.iconState))
    }
}
