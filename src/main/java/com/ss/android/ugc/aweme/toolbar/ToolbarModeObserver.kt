/*
 * Reacts to a front/rear camera switch. It first writes the new facing into shared launcher state,
 * then derives iconVisible and flagEnabled from it through the launcher's mode resolver. Next it
 * refreshes the mode and visibility items, and finally sorts three toolbar items into shown and
 * replaced lists. FlagValueProvider and ListProvider read these same derived fields, so they see
 * the new values once this runs. Every ToolbarView lookup uses !!, so a container without a
 * ToolbarView makes this throw a NullPointerException.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.b
import com.ss.android.ugc.aweme.tools.FrontRearChangeEvent
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

internal class ToolbarModeObserver<T> constructor(
    private val launcher: ToolbarLauncher,
    private val component: BaseToolbarComponent,
    private val container: ObjectContainer,
    private val scene: GroupScene) : Observer<FrontRearChangeEvent> {
    override fun onChanged(data: FrontRearChangeEvent) {
        val state = launcher.state
        // This must come before the two resolver calls, which read state.isFront.
        state.isFront = data.isFront
        state.iconVisible = launcher.modeResolver().resolveIconVisible(state.isFront, state.isDefault)
        state.flagEnabled = launcher.modeResolver().resolveVisible(state.isFront)
        val modeItem = component.modeItem()
        modeItem.icon = launcher.iconRegistry().getIcon(modeItem.iconId, 0)
        container.get(ToolbarView::class.java)!!.onSelectionChanged(modeItem)
        val visItem = component.visibilityItem()
        visItem.isSelected = data.isLive
        // The visibility item's refresh is not called inline; it is wrapped in a Runnable and
        // passed with scene to b.a.
        b.a(scene, Runnable { container.get(ToolbarView::class.java)!!.onSelectionChanged(visItem) })

        val newItems: MutableList<ToolbarItem> = mutableListOf()
        val deleteItems: MutableList<ToolbarItem> = mutableListOf()
        val selector = { selection: Boolean -> if (selection) newItems else deleteItems }
        // Each of the three items lands in exactly one list. For example, flagEnabled false,
        // isFront true and iconVisible true give newItems = [trailing] and deleteItems = [leading,
        // mode].
        selector(state.flagEnabled).add(component.leadingItem())
        selector(!state.isFront).add(component.modeItem())
        selector(state.iconVisible).add(component.trailingItem())
        container.get(ToolbarView::class.java)!!.showItems(newItems)
        container.get(ToolbarView::class.java)!!.onItemsReplaced(deleteItems)
        // The limit is computed from state only after all three flags above have been updated.
        container.get(ToolbarView::class.java)!!.setItemLimit(launcher.itemLimitFor(state))
    }
}
