package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.app.Activity
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory

/**
 * The loader of a category's feed: the collection tab (type 2, see [CategoryListObserver]) pages
 * through the collected templates, every other category through its own templates.
 */
object CategoryLoaderFactory {
    @JvmStatic
    fun create(category: MvCategory, activity: Activity): ListenableLoader =
        if (category.categoryType == 2) CutsameFeedLoader(category.key, activity)
        else CutsameMvLoader(category, activity)
}
