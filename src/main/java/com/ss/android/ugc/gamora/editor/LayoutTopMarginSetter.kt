/*
 * Applies a given top margin to one FrameLayout in the edit scene, looking it up by resource id on
 * each call. The view argument is used only in the PatchProxy check.
 */
package com.ss.android.ugc.gamora.editor

import android.widget.FrameLayout
import android.view.ViewGroup
import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LayoutTopMarginSetter(private val scene: EditRootScene) : (BaseJediView, Int) -> Unit
{
    override fun invoke(view: BaseJediView, topMargin: Int)
    {
        if (PatchProxy.proxy(
                arrayOf<Any>(view, Integer.valueOf(topMargin)),
                this,
                changeQuickRedirect,
                false,
                204732).isSupported) {
            return
        }
        val viewById = scene.requireViewById<FrameLayout>(2131170531)
        val layoutParams = viewById.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMargin
        // Assigning layoutParams again, rather than only changing the object, makes the view
        // request a new layout so the margin takes effect.
        viewById.layoutParams = layoutParams
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
