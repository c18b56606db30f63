package com.ss.android.ugc.aweme.detail.operators

import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.FeedParamProvider

/**
 * Joins the hot-spot view model's list of the shown spot to the detail page's pager: the loading
 * view while the first page loads (LoadingSubscriber), the list when a first page or a kept list
 * comes (ListUpdateSubscriber), and the grown list with each further page (ListRefreshSubscriber).
 */
class HotSpotDetailOperators(val viewModel: HotSpotMainViewModel) {
    /** Whether the loading view was asked for since the last list came. */
    var loadingShown = false

    /** The page was opened from a push. */
    fun isPushEntry(state: HotSpotMainState, activity: DetailActivity): Boolean =
        FeedParamProvider.get(activity).hotEnterMethod == "push"

    /** The shown list comes from a finished refresh (its first page), not only from further pages. */
    fun isListRefreshing(state: HotSpotMainState, activity: DetailActivity): Boolean =
        state.curAwemeList.refresh is Success

    fun bind(owner: JediView, panel: DetailPanel) {
        val onLoading = LoadingSubscriber(this, panel)
        val onList = ListUpdateSubscriber(this, panel, panel)
        val onMore = ListRefreshSubscriber(this, panel, panel)
        var last: ListState<Aweme, HotSearchPayload>? = null
        with(owner) {
            viewModel.subscribe { state ->
                val before = last
                val list = state.curAwemeList
                last = list
                when {
                    before === list -> Unit
                    list.refresh is Loading -> if (before?.refresh !is Loading) onLoading(this)
                    list.refresh is Success && (before?.refresh !== list.refresh || before.list !== list.list) ->
                        if (list.loadMore is Success && before?.refresh === list.refresh) onMore(this, list.list) else onList(this, list.list)
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
