/*
 * Drives a view holder whose spot_b switcher cycles through a short list of hot-search words. When
 * a list response arrives, ResponseHandler reads the main view model's state. It prefers the
 * related words of the current spot, or else those of its parent, newest first. Otherwise it falls
 * back to up to five words from the response. showSpots fades the switcher out and swaps in the
 * chosen list. ClickListener forwards taps to the view model, logs them outside nearby mode and
 * lets the switcher handle the click.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse

class SpotBottomViewHolder(itemView: View, @JvmField val hotSpotViewModel: HotSpotViewModel) : SpotBaseViewHolder(itemView) {
    @JvmField
    var hasRelatedSpots = false

    fun showSpots(spots: List<HotSearchItem>) {
        val clickB = itemView.findViewById<HotSpotTextSwitcher>(R.id.spot_b)
        // Fades spot_b to transparent over 100 ms. New words are set only on the frame whose value
        // is exactly 0.0f, the animator's final value, so they never appear mid-fade.
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.duration = 100
        // Snapshot, so later changes to the caller's list do not reach the switcher when the fade
        // ends.
        val views: List<HotSearchItem> = ArrayList(spots)
        animator.addUpdateListener { animation: ValueAnimator ->
            clickB.alpha = animation.animatedValue as Float
            if (animation.animatedValue == 0.0f) {
                clickB.setSpots(views, false, 0)
            }
        }
        animator.start()
    }

    class ClickListener(private val holder: SpotBottomViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 85240).isSupported) {
                return
            }
            ClickAgent.onClick(v)
            holder.hotSpotViewModel.onMoreClick()
            // The trending click is logged only outside nearby mode. It carries the current spot's
            // isTrending flag, or null when there is no current spot.
            if (!holder.mainViewModel().isNearby()) {
                holder.withState(holder.mainViewModel()) {
                    if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 85239).isSupported) {
                        return@withState
                    }
                    val context = holder.itemView.context
                    EventLogger.logEvent("click_more_trending", SpotChangeCallBack.buildTrendingParams(context, it.curShowSpot?.isTrending))
                }
            }
            val view = holder.itemView.findViewById<HotSpotTextSwitcher>(R.id.spot_b)
            view.handleClick(true)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    class ResponseHandler(private val holder: SpotBottomViewHolder) : Function2<IdentitySubscriber, HotSearchListResponse, Unit> {
        override fun invoke(subscriber: IdentitySubscriber, listResponse: HotSearchListResponse): Unit {
            if (PatchProxy.proxy(arrayOf<Any>(subscriber, listResponse), this, changeQuickRedirect, false, 85246).isSupported) {
                return
            }
            subscriber.withState(holder.mainViewModel()) { state: HotSpotMainState ->
                if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 85245).isSupported) {
                    return@withState
                }
                // Reset first, so a response that finds no related words does not keep the
                // previous result.
                holder.hasRelatedSpots = false
                val curSpotWord = state.curSpotWord
                val hotSearchItems = state.hotSpotsScrollList
                val activity = ViewUtils.getActivity(holder.itemView) as FragmentActivity
                val curSpot = SpotCurWordChangeCallBack.getCurWord(activity)
                var searchItem: HotSearchItem? = null
                // Takes the first scroll-list item whose word is the current spot word and whose
                // parent word is the activity's current word. TextUtils.equals treats two nulls as
                // equal, so an item without a parent matches when no current word is set.
                if (hotSearchItems != null) for (item in hotSearchItems) {
                    if (TextUtils.equals(item.word, curSpotWord) && TextUtils.equals(item.parentWord?.word, curSpot)) {
                        searchItem = item
                        break
                    }
                }
                // Prefer the related words of the current spot, then those of its parent spot.
                val relatedWords = searchItem?.relatedWords
                if (!CollectionUtils.isEmpty(relatedWords)) {
                    holder.hasRelatedSpots = true
                    if (relatedWords!!.size > 1) {
                        // Sorts in place on the state's own list.
                        relatedWords.sortWith(RelatedEventTimeComparator())
                    }
                    holder.showSpots(relatedWords)
                } else {
                    val parentWord = searchItem?.parentWord
                    val subRelatedWords = parentWord?.relatedWords
                    if (subRelatedWords != null && !CollectionUtils.isEmpty(subRelatedWords)) {
                        holder.hasRelatedSpots = true
                        if (subRelatedWords.size > 1) {
                            subRelatedWords.sortWith(ParentEventTimeComparator())
                        }
                        holder.showSpots(subRelatedWords)
                    }
                }
                if (holder.hasRelatedSpots) return@withState
                // In the fallback, a null list becomes empty and the current spot word is dropped.
                // For example, eight items with one equal to curSpotWord leave seven, and the
                // first five are shown.
                val targetSpotList = listResponse.data.list ?: ArrayList()
                val spots = targetSpotList.filter { spot: HotSearchItem ->
                    !TextUtils.equals(spot.word, curSpotWord)
                }
                if (holder.mainViewModel().isNearby()) {
                    for (spot in spots) {
                        // This flag is set on the response's own items.
                        spot.isFromNearby = true
                    }
                }
                if (holder.hasRelatedSpots) return@withState
                holder.hasRelatedSpots = false
                holder.showSpots(spots.subList(0, Math.min(spots.size, 5)))
            }
        }

        /**
         * Orders by eventTime descending, so 100, 300, 200 become 300, 200, 100. Elements must be
         * HotSearchItem or the cast fails.
         */
        class RelatedEventTimeComparator<T> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                val proxy = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 85243)
                return if (proxy.isSupported) proxy.result as Int else {
                    compareValues((o2 as HotSearchItem).eventTime, (o1 as HotSearchItem).eventTime)
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        /**
         * Uses the same descending eventTime order, applied to the parent's related words.
         */
        class ParentEventTimeComparator<T> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                val proxy = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 85244)
                return if (proxy.isSupported) proxy.result as Int else {
                    compareValues((o2 as HotSearchItem).eventTime, (o1 as HotSearchItem).eventTime)
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }
}
