/*
 * Keeps the selected flag of the component's item in step with an observed Boolean. The item is
 * redrawn in the ToolbarView from the object container only when the flag actually changes.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

class ToolbarEnabledObserver(private val component: BaseToolbarComponent, private val diContainer: ObjectContainer) : Observer<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(b: Boolean) {
        if (PatchProxy.proxy(arrayOf(b), this, changeQuickRedirect, false, 191802).isSupported) {
            return
        }

        val item = component.getItem()
        // Repeated values are ignored. For example, if selected is already true and b is true,
        // there is no update and no redraw.
        if (item.isSelected != b) {
            item.isSelected = b
            diContainer.get(ToolbarView::class.java).onSelectionChanged(item)
        }
    }


}
