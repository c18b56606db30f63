/*
 * Builds the empty-state view for a FavoriteFragment by inflating a layout with that fragment's
 * layout inflater.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EmptyViewFactory(private val fragment: FavoriteFragment) :
    (ViewGroup) -> View {
    override fun invoke(parent: ViewGroup): View {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any>(parent), this, changeQuickRedirect, false, 187896
        )
        return if (patchRedirect.isSupported) {
            patchRedirect.result as View
        } else {
            // The layout is inflated with a null root, so the view comes back unattached, its root
            // layout params from XML are not applied, and the caller must add it.
            fragment.layoutInflater.inflate(2131691374, null)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
