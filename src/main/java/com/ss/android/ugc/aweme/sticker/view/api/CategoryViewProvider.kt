package com.ss.android.ugc.aweme.sticker.view.api

/**
 * Where the sticker panel's category pages are registered by category name.
 */
interface CategoryViewProvider<S, F> {
    fun setCategoryView(categoryName: String, categoryView: CategoryView<S, F>)
}
