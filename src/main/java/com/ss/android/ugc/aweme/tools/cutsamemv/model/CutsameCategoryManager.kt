/*
 * Manages the category tabs for one activity: it requests the category list and keeps one loader
 * per category, created on demand by CategoryLoaderFactory. LiveData events from the view model
 * drive it. A network state emission triggers a list request. Change, refresh and selection events
 * first make sure a loader exists, then pass the event to it.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.common.utility.NetworkUtils
import com.ss.android.ugc.aweme.property.MvFeedOptimizePlan
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvApi
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.feed.MvViewModel
import com.ss.android.ugc.tools.utils.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.collections.listOf
import kotlin.collections.HashMap

/**
 * All cutsame categories
 */
class CutsameCategoryManager(val activity: FragmentActivity) {

    // view model
    private val viewModelLazy = lazy {
        // The provider scopes the view model to the activity, so anything else that requests
        // MvViewModel from the same activity gets this instance.
        ViewModelProviders.of(activity)[MvViewModel::class.java]
    }
    val viewModel: MvViewModel
        get() = this.viewModelLazy.value

    // category loaders
    private val categoryMapLazy = lazy { hashMapOf<MvCategory, ListenableLoader>() }
    val categoryMap: HashMap<MvCategory, ListenableLoader>
        get() = this.categoryMapLazy.value


    init {
        // Each network state emission sends the category request again, including a current value
        // delivered when observing starts.
        viewModel.networkState().observe(activity, Observer {
            requestCategoryList()
        })
        viewModel.categoryChanged().observe(activity, Observer { category ->
            if (category != null) {
                addCategory(category)
                categoryMap[category]?.loadMore()
            }
        })
        viewModel.categoryRefreshed().observe(activity, Observer { category ->
            if (category != null) {
                addCategory(category)
                categoryMap[category]?.refresh()
            }
        })
        // This passes the event only to a loader that already exists. Unlike the other events it
        // does not create one, so a category without a loader is ignored.
        viewModel.categoryLoadMore().observe(activity, Observer { category ->
            if (category != null) {
                categoryMap[category]?.refresh()
            }
        })
        // A null selection stops here. Otherwise the pair's second value is set as the category
        // loader's item.
        viewModel.categorySelected().observe(activity, Observer { item ->
            val (category, _) = item ?: return@Observer
            addCategory(category)
            categoryMap[category]?.item = item.second
        })
    }


    private fun requestCategoryList() {
        LogUtils.d("cutsame sdk support max draft version: ${CutSameMvManager.version}")
        // When offline, an empty list is published right away and no request is made.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            viewModel.categoryList().value = listOf()
            return
        }

        // Under the feed theme flag, one fixed category replaces the remote list.
        // CategoryListObserver is not involved, so no collection tab is added.
        if (MvFeedOptimizePlan.isMvFeedTheme()) {
            viewModel.categoryList().value = listOf(MvCategory(1, "default", 0))
            return
        }

        val location = CutSameMvManager.service?.getMvData(activity)
        // The request runs on the io scheduler and results come back on the main thread, where
        // CategoryListObserver sets LiveData values. Location fields are passed as null when no
        // location data is returned.
        CutSameMvManager.service?.getRetrofit()!!.create(MvApi::class.java)
            .requestCategoryList(
                CutSameMvManager.version,
                location?.longitude,
                location?.latitude,
                location?.cityCode
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CategoryListObserver(this))
    }

    /**
     * The map is keyed by MvCategory equality, so a category already present keeps its existing
     * loader and its state.
     */
    fun addCategory(category: MvCategory) {
        val map = categoryMap
        if (!map.containsKey(category)) {
            map[category] = CategoryLoaderFactory.create(category, activity)
        }
    }
}
