package com.ss.android.ugc.aweme.tools.cutsamemv.model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.feed.MvViewModel

/**
 * The loader of a category's feed: the collection tab (type 2, see [CategoryListObserver]) pages
 * through the collected templates, every other category through its own templates. Each result
 * the loader tells goes to the category's results in the activity's [MvViewModel], which its feed
 * page observes.
 */
object CategoryLoaderFactory {
    @JvmStatic
    fun create(category: MvCategory, activity: FragmentActivity): ListenableLoader {
        val loader = if (category.categoryType == 2) CutsameFeedLoader(category.key, activity)
        else CutsameMvLoader(category, activity)
        val results = ViewModelProviders.of(activity)[MvViewModel::class.java].loadResult(category)
        loader.addListener { results.value = it }
        return loader
    }
}
