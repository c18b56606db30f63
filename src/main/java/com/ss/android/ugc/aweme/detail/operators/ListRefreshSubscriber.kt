/*
 * Pushes a refreshed hot-spot aweme list from the view-model state into the list view. It first
 * tells an IHotSpotPlayer list which spot is showing, then builds the ids with one of two
 * HotSpotListHelper collectors. It then merges or replaces the list and requests more when few
 * items are held, and clears loadingShown on the shared HotSpotDetailOperators afterwards.
 */
package com.ss.android.ugc.aweme.detail.operators

import android.text.TextUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.listview.AwemeListView
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotAbConfig
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotListHelper
import com.ss.android.ugc.aweme.discover.hotspot.IHotSpotPlayer
import com.ss.android.ugc.aweme.feed.model.Aweme

internal class ListRefreshSubscriber(
    private val outer: HotSpotDetailOperators,
    private val listView: AwemeListView,
    private val panel: DetailPanel
) : (IdentitySubscriber, List<Aweme>) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, list: List<Aweme>) {
        // When PatchProxy reports the call as supported, the whole body is skipped, including the
        // loadingShown reset.
        if (PatchProxy.proxy(
                arrayOf<Any>(subscriber, list),
                this,
                changeQuickRedirect,
                false,
                81637
            ).isSupported
        ) {
            return
        }
        subscriber.withState(outer.viewModel) {
            val mainState = it
            if (PatchProxy.proxy(
                    arrayOf<Any>(mainState),
                    this,
                    changeQuickRedirect,
                    false,
                    81636
                ).isSupported
            ) {
                return@withState
            }
            // The payload must be a HotSearchPayload; any other type makes this cast throw.
            val loadingState =
                mainState.curAwemeList.payload as HotSearchPayload
            val loadMore = loadingState.loadMoreState
            val isCurSpotData =
                TextUtils.equals(loadingState.hotword, mainState.curSpotWord)
            val curAwemeList = mainState.curAwemeList.list
            if (listView is IHotSpotPlayer) {
                val checkWord = mainState.lastIndexMap[mainState.curSpotWord]
                listView.updateSpot(
                    checkWord,
                    mainState.curSpotWord,
                    mainState.curShowSpot?.takeIf {
                        it.parentWord != null
                    }?.parentWord?.word,
                    mainState.curShowSpot?.isFromRecommendList ?: false
                )
            }
            val hotAwemeIdList = if (HotSpotAbConfig.isCustomerBillboardEnabled())
                HotSpotListHelper.collectPrecedingAwemesWithRecommend(mainState) else
                HotSpotListHelper.collectPrecedingAwemes(mainState)
            // The panel's fragment must be attached to a DetailActivity, or this cast throws.
            val activity = panel.fragment.activity as DetailActivity
            outer.isPushEntry(mainState, activity)
            // False only when the list is refreshing and loadMore.a is false, so only that case is
            // passed on as non-incremental.
            val isIncremental = !(outer.isListRefreshing(
                mainState,
                activity
            ) && !loadMore.a)
            // Merges only when the collected list is longer than the held one and the payload
            // belongs to the current spot word; e.g. 5 collected ids against 3 held for the same
            // word merge, while a word mismatch replaces.
            if (hotAwemeIdList.size > curAwemeList.size && isCurSpotData) {
                listView.updateList(hotAwemeIdList, isIncremental)
            } else {
                listView.replaceList(hotAwemeIdList, isIncremental)
            }

            // 数据不足时加载更多
            if (curAwemeList.isEmpty() || curAwemeList.size <= 1 && !HotSpotAbConfig.isCustomerBillboardEnabled()) {
                // An empty list always fetches more; a single item fetches more only when the
                // customer billboard config is off.
                outer.viewModel.requestMore()
            }
        }
        // Runs whichever branch the state block took.
        outer.loadingShown = false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
