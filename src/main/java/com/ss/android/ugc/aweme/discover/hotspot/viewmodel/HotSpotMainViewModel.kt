package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import android.text.TextUtils
import com.bytedance.jedi.arch.a
import com.bytedance.jedi.arch.ag
import com.bytedance.jedi.arch.ext.list.r
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchFeedResult
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchRequest
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class HotSpotMainViewModel(
    initialState: HotSpotMainState
) : BaseViewModel<HotSpotMainState>(initialState) {

    class SearchResponseObserver(
            private val model: HotSpotMainViewModel
    ) : Lambda<Unit>(1), Function1<HotSearchListResponse, Unit> {

        override fun invoke(response: HotSearchListResponse) {
            model.b(FindSpotItemObserver(model, response))
        }

        class FindSpotItemObserver(
                private val model: HotSpotMainViewModel,
                private val response: HotSearchListResponse
        ) : Lambda<Unit>(1), Function1<HotSpotMainState, Unit> {

            override fun invoke(spotMainState: HotSpotMainState) {
                val hotSearchItemRef = Ref.ObjectRef<HotSearchItem>()
                // The match sits in a Ref.ObjectRef that is not reassigned afterwards, so
                // SetHotSearchItemReducer reads the same item found here.
                hotSearchItemRef.element = response.data?.list?.firstOrNull {
                    // TextUtils.equals also treats two nulls as equal, so an item with a null word
                    // matches when curSpotWord is null.
                    TextUtils.equals(it.word, spotMainState.curSpotWord)
                }
                // curShowSpot is only filled while it is still null, and only when the response
                // holds the current spot word; an existing selection is never replaced here.
                if (spotMainState.curShowSpot == null && hotSearchItemRef.element != null) {
                    model.c(SetHotSearchItemReducer(hotSearchItemRef))
                }
            }

            class SetHotSearchItemReducer(
                    private val hotSearchItemRef: Ref.ObjectRef<HotSearchItem>
            ) : Lambda<HotSpotMainState>(1), Function1<HotSpotMainState, HotSpotMainState> {

                override fun invoke(state: HotSpotMainState): HotSpotMainState {
                    return state.copy(curShowSpot = this.hotSearchItemRef.element)
                }
            }
        }
    }

    class SpotRequestObserver(
            private val model: HotSpotMainViewModel,
            private val requestParam: HotSearchRequest
    ) : Lambda<Unit>(1), Function1<HotSpotMainState, Unit> {

        override fun invoke(state: HotSpotMainState) {
            if (state.hotSpotsList is ag) return
            model.a(model.hotSpotRepository.getHotSpotList(requestParam), SpotListReducer)
        }

        object SpotListReducer : Lambda<HotSpotMainState>(2), Function2<HotSpotMainState, a<HotSearchListResponse>, HotSpotMainState> {

            override fun invoke(state: HotSpotMainState, listAsync: a<HotSearchListResponse>): HotSpotMainState {
                val hotSpotsList = listAsync.a()
                val entity = hotSpotsList?.data
                // The nullable casts let a response without data or list reach flattenSpots as
                // null instead of failing at the cast.
                val list = HotSpotListHelper.flattenSpots(entity?.list as ArrayList<HotSearchItem>?)
                val recommendList = HotSpotListHelper.flattenSpots(entity?.recommendList as ArrayList<HotSearchItem>?)
                // hotSpotsList keeps listAsync itself; spotItems and recommendItems are flattened
                // from its data, and only the recommend items pass through markFromRecommendList.
                return state.copy(hotSpotsList = listAsync,
                        spotItems = list,
                        recommendItems = HotSpotListHelper.markFromRecommendList(recommendList)
                )
            }
        }
    }

    class SpotResponseMapper(
            private val spotWord: String,
            private val payload: HotSearchPayload,
            private val hotSearchItem: HotSearchItem?
    ) : Function<HotSearchFeedResult, Pair<List<Aweme>, HotSearchPayload>> {

        override fun apply(feedResult: HotSearchFeedResult): Pair<List<Aweme>, HotSearchPayload> {
            // Every aweme is tagged with spotWord, so later code can tell which spot each item
            // came from.
            for (aweme in feedResult.data) {
                aweme.hotSpot = spotWord
            }
            // When no page follows, the last aweme closes the spot; empty data leaves nothing
            // marked.
            if (!feedResult.hasMore) {
                feedResult.data.lastOrNull()?.isLastInSpot = true
            }
            // The first page of a spot marks its first aweme
            if ((payload as r).c == 0) {
                // An empty first page marks nothing.
                feedResult.data.firstOrNull()?.isFirstInSpot = true
            }
            // recommendStrategy and recommendActive come out null when hotSearchItem is null.
            return Pair(
                    feedResult.data, HotSearchPayload(
                    hasMore = feedResult.hasMore,
                    nextOffset = feedResult.nextOffset,
                    spotWord = spotWord,
                    recommendStrategy = hotSearchItem?.parentWord?.word,
                    recommendActive = hotSearchItem?.isFromRecommendList,
                    feedResult = feedResult
            )
            )
        }
    }

    class ShowSlideObserver(
            private val model: HotSpotMainViewModel
    ) : Lambda<Unit>(1), Function1<HotSpotMainState, Unit> {

        override fun invoke(state: HotSpotMainState) {
            // Runs on every call, so a false showSlide calls onSlideHidden even if the slide was
            // never shown.
            if (state.showSlide) {
                model.onSlideShown()
            } else {
                model.onSlideHidden()
            }
        }
    }

    class MarqueeNoticeObserver(
            private val model: HotSpotMainViewModel
    ) : Lambda<Unit>(1), Function1<HotSpotMainState, Unit> {

        object MarqueeNoticeReducer : Lambda<HotSpotMainState>(1), Function1<HotSpotMainState, HotSpotMainState> {

            override fun invoke(state: HotSpotMainState): HotSpotMainState {
                return state.copy(marqueeNotice = true)
            }
        }

        override fun invoke(state: HotSpotMainState) {
            // Once marqueeNotice is true this does nothing more; MarqueeNoticeReducer only ever
            // sets it to true.
            if (state.marqueeNotice) return
            model.c(MarqueeNoticeReducer)
        }
    }

    object ClearStateReducer : Lambda<HotSpotMainState>(1), Function1<HotSpotMainState, HotSpotMainState> {

        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            // Only showSlide is reset; every other state field is kept.
            return state.copy(showSlide = false)
        }
    }

    object EmptyFunction4 : Lambda<Unit>(4), Function4<HotSearchPayload?, HotSearchRequest?, HotSearchItem?, Boolean, Unit> {

        override fun invoke(p1: HotSearchPayload?, p2: HotSearchRequest?, p3: HotSearchItem?, p4: Boolean) {
        }
    }

    object EmptyFunction4Alt : Lambda<Unit>(4), Function4<Aweme?, HotSearchRequest?, HotSearchItem?, Boolean, Unit> {

        override fun invoke(p1: Aweme?, p2: HotSearchRequest?, p3: HotSearchItem?, p4: Boolean) {
        }
    }

    class SetAwemeReducer(
            private val aweme: Aweme
    ) : Lambda<HotSpotMainState>(1), Function1<HotSpotMainState, HotSpotMainState> {

        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            return state.copy(curPlaySpotAwemeId = aweme)
        }
    }
}
