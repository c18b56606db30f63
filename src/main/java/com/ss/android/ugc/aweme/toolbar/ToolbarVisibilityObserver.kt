/*
 * Copies an observed Boolean onto both the selected and flagged flags of the component's item. The
 * item is redrawn in the ToolbarView from the container only when either flag differs from the
 * value.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

class ToolbarVisibilityObserver(private val component: BaseToolbarComponent, private val diContainer: ObjectContainer) : Observer<Boolean>{

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(b: Boolean) {
        if (PatchProxy.proxy(arrayOf(b), this, changeQuickRedirect, false, 191803).isSupported) {
            return
        }
        val item = component.getItem()
        // Example: with selected true, flagged false and b true, the flags differ, so both become
        // true and the view is told.
        if (item.isSelected != b || item.isFlagged != b) {
            item.isSelected = b
            item.isFlagged = b
            // Showing clears any disabled state, while hiding leaves isDisabled as it was.
            if (b) {
                item.isDisabled = false
            }
            diContainer.get(ToolbarView::class.java).onSelectionChanged(item)
        }
    }
}
