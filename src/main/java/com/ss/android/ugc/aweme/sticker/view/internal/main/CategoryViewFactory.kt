/*
 * Supplies the category view provider for the sticker view, using the one given at construction or
 * a new CategoryViewRegistry when none was given.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.tools.view.style.StyleConfig

class CategoryViewFactory(
    private val categoryViewProvider: CategoryViewProvider<StyleConfig, Fragment>?
) :
    () -> CategoryViewProvider<StyleConfig, Fragment> {
    override fun invoke(): CategoryViewProvider<StyleConfig, Fragment> {
        val patchRedirect = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 187762
        )
        // A patch that handles this call supplies the provider itself.
        if (patchRedirect.isSupported) {
            return patchRedirect.result as CategoryViewProvider<StyleConfig, Fragment>
        }
        // With a null provider, every invoke builds a separate registry, so views set on one
        // returned registry are not seen through the next.
        return categoryViewProvider ?: CategoryViewRegistry()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
