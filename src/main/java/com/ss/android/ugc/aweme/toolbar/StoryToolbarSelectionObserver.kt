/*
 * Mirrors an observed Boolean onto the story toolbar model's selected flag. It then hands that
 * model to the ToolbarView taken from the object container so the item is redrawn.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.als.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.navigation.NavigationScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

class StoryToolbarSelectionObserver(private val scene: NavigationScene, private val modelFactory: BaseToolbarComponent?, private val diContainer: ObjectContainer) : Observer<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: Boolean) {
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 191819).isSupported) {
            return
        }


        // modelFactory must be a non-null StoryToolbarModelFactory, or this cast throws. The model
        // is fetched again on every change.
        val item = (modelFactory as StoryToolbarModelFactory).getToolbarModel()
        item.isSelected = it
        // The view is notified on every change, even when the item already had this selected
        // value.
        diContainer.get(ToolbarView::class.java).onSelectionChanged(item)

    }
}
