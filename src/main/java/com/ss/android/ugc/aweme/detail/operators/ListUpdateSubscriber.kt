/*
 * Reacts to an update of the hot-spot aweme list by either leaving the detail screen or refreshing
 * the list view. A push entry with no awemes goes to a new DetailActivity for the hot search
 * item's top aweme. If there is no item, it goes to RankingListActivity instead, and either way
 * the current activity finishes. Otherwise it tells an IHotSpotPlayer list the current spot,
 * merges the collected ids with updateList, and fetches more when at most one aweme is held;
 * loadingShown on the shared HotSpotDetailOperators is cleared at the end.
 */
package com.ss.android.ugc.aweme.detail.operators

import android.content.Intent
import android.text.TextUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.common.listview.AwemeListView
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotAbConfig
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotListHelper
import com.ss.android.ugc.aweme.discover.hotspot.IHotSpotPlayer
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.FeedParamProvider
import com.ss.android.ugc.aweme.hotsearch.RankingListActivity

internal class ListUpdateSubscriber(
    private val outer: HotSpotDetailOperators,
    private val panel: DetailPanel,
    private val listView: AwemeListView
) : (IdentitySubscriber, List<Aweme>) -> Unit {

    override fun invoke(subscriber: IdentitySubscriber, list: List<Aweme>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(subscriber, list),
                this,
                changeQuickRedirect,
                false,
                81633
            ).isSupported
        ) {
            return
        }
        subscriber.withState(outer.viewModel) {
            val currentState = it
            if (PatchProxy.proxy(
                    arrayOf<Any>(currentState),
                    this,
                    changeQuickRedirect,
                    false,
                    81632
                ).isSupported
            ) {
                return@withState
            }
            val loadingState =
                currentState.curAwemeList.payload as HotSearchPayload
            val loadMore = loadingState.loadMoreState
            val awemeList = currentState.curAwemeList.list
            val hotword = loadingState.hotword
            val currentHotWord = currentState.curSpotWord
            TextUtils.equals(hotword, currentHotWord)
            // The panel's fragment must be attached to a DetailActivity, or this cast throws.
            val activity = panel.fragment.activity as DetailActivity
            when {
                // Only a push entry whose current list is empty leaves this screen; every other
                // state falls through to the list update.
                outer.isPushEntry(currentState, activity) && awemeList.isEmpty() -> {

                    val hotSearchItem = (currentState.curAwemeList.payload as HotSearchPayload)
                        .extraModel?.hotSearchItem
                    if (hotSearchItem != null) {
                        val aid = hotSearchItem.topAwemeId
                        // Without a topAwemeId nothing happens here: there is no navigation, and
                        // since this is the push branch, no list update either.
                        if (aid != null) {
                            // Opens the top aweme in a fresh DetailActivity tagged as coming from
                            // push, then closes this one.
                            val intent = Intent(activity, DetailActivity::class.java)
                            intent.putExtra("id", aid)
                            intent.putExtra("enter_from", "push")
                            intent.putExtra("refer", "push")
                            DetailIntentHelper.start(activity, intent)
                            activity.finish()
                        }
                    } else {
                        // 跳转至热搜榜单页
                        val intent = Intent()
                        // The proxy is keyed to the operators class, and its Boolean result counts
                        // as the push flag only when supported.
                        val proxyResult: PatchProxyResult = PatchProxy.proxy(
                            arrayOf<Any>(activity),
                            outer,
                            HotSpotDetailOperators.changeQuickRedirect,
                            false,
                            81644
                        )
                        val fromPush = if (proxyResult.isSupported) {
                            proxyResult.result as Boolean
                        } else {
                            // Otherwise a push origin is read from the activity's feed params.
                            FeedParamProvider.get(activity).hotEnterMethod == "push"
                        }
                        // Only a push origin adds the push_id extra to the ranking list intent.
                        if (fromPush) {
                            intent.putExtra("push_id", "66312345")
                        }
                        intent.setClass(activity, RankingListActivity::class.java)
                        DetailIntentHelper.start(activity, intent)
                        activity.finish()
                    }
                }
                else -> {
                    if (listView is IHotSpotPlayer) {
                        val checkWord = currentState.lastIndexMap[currentState.curSpotWord]
                        listView.updateSpot(
                            checkWord,
                            currentState.curSpotWord,
                            currentState.curShowSpot?.takeIf {
                                it.parentWord != null
                            }?.parentWord?.word,
                            currentState.curShowSpot?.isFromRecommendList ?: false
                        )
                    }
                    val hotAwemeIdList = if (HotSpotAbConfig.isCustomerBillboardEnabled())
                        HotSpotListHelper.collectPrecedingAwemesWithRecommend(currentState) else
                        HotSpotListHelper.collectPrecedingAwemes(currentState)
                    // The flag is false only while the list is refreshing and loadMore.a is false;
                    // unlike the refresh subscriber, both cases call updateList, never
                    // replaceList.
                    if (outer.isListRefreshing(
                            currentState,
                            activity
                        ) && !loadMore.a
                    ) {
                        listView.updateList(hotAwemeIdList, false)
                    } else {
                        listView.updateList(hotAwemeIdList, true)
                    }

                    // 数据不足时加载更多
                    if (awemeList.isEmpty() || awemeList.size == 1) {
                        // Unlike the refresh subscriber, one held item triggers a fetch whatever
                        // the billboard config; e.g. with one aweme held and the config on, this
                        // still requests more.
                        outer.viewModel.requestMore()
                    }
                }
            }
        }
        // Cleared even when the push branch navigated away.
        outer.loadingShown = false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
