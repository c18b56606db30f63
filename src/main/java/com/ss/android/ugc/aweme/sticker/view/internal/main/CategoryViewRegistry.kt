/*
 * Maps category names to category views and falls back to one shared default view for unregistered
 * names. Lookups go through getCategoryView, which reads the map and otherwise calls
 * getDefaultView. That view is created lazily on first need and is reused afterwards.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.view.api.CategoryView
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.aweme.sticker.view.internal.pager.category.DefaultCategoryView
import com.ss.android.ugc.tools.view.style.StyleConfig

class CategoryViewRegistry
/**
 * Only the no-argument constructor is public, and it passes null, so callers outside the class
 * always get DefaultCategoryView as the fallback.
 */
private constructor(defaultCategoryView: CategoryView<StyleConfig, Fragment>?) :
    CategoryViewProvider<StyleConfig, Fragment> {
    constructor() : this(null)

    // Keyed by category name, and setting the same name again replaces the earlier view.
    private val categoryViews = HashMap<String, CategoryView<StyleConfig, Fragment>>()

    fun getCategoryView(categoryName: String?): CategoryView<StyleConfig, Fragment> {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any?>(categoryName), this, quickRedirect, false, 187716
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as CategoryView<StyleConfig, Fragment>
        }
        // A null or unknown name falls through to the default. For example, after setting only
        // "hot", asking for "new" returns the default, and since setCategoryView takes a non-null
        // name, null never matches an entry.
        return categoryViews.get(categoryName)
            ?: getDefaultView()
    }

    override fun setCategoryView(
        categoryName: String,
        categoryView: CategoryView<StyleConfig, Fragment>
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(categoryName, categoryView),
                this,
                quickRedirect,
                false,
                187717
            )
                .isSupported
        ) {
        } else {
            categoryViews.put(categoryName, categoryView)
        }
    }

    // Built once on first use and then shared by every name that has no registered view.
    private val lazyDefaultView by lazy {
        defaultCategoryView
            ?: DefaultCategoryView()
    }

    private fun getDefaultView(): CategoryView<StyleConfig, Fragment> {
        val patchRedirect = PatchProxy.proxy(
            emptyArray(), this, quickRedirect, false, 187715
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as CategoryView<StyleConfig, Fragment>
        }
        return lazyDefaultView
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
