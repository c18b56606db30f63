package com.ss.android.ugc.aweme.search.visionsearch

import android.content.Context
import android.view.View

/**
 * The vision search entrance of a feed item ([view]): a subclass makes its content and names its
 * icon. [feedItemRatio] and [isFeed] are kept for the item's layout (a guess from the names).
 */
abstract class BaseVisionSearchView(val view: View, val feedItemRatio: Int, val isFeed: Boolean) {
    val context: Context
        get() = view.context

    abstract fun inflateContentView(): View

    open fun getIconView(): View? = null
}
