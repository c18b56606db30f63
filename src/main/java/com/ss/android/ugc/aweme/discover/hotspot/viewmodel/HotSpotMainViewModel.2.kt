package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.comparisons.compareValues

/**
 * Updates that return Unit only cause side effects or change the state in place. Updates that
 * return a HotSpotMainState build a copy and change one field.
 */
class HotSpotMainViewModel {

    class SpotRefreshUpdate constructor(val viewModel: HotSpotMainViewModel) : (HotSpotMainState) -> Unit {
        override fun invoke(state: HotSpotMainState) {
            // If a patch handles the call, the body is skipped.
            if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85780).isSupported) {
                return
            }

            // This throws if the payload is not a HotSearchPayload.
            val listState = (state.curAwemeList.payload as HotSearchPayload).listState
            val spot = HotSpotListHelper.getNextSpot(state)
            // The spot is passed here even when it is null. Only the insert below checks for null.
            HotSpotListHelper.addHotSpot(spot)
            // The insert runs only when listState.a is false and a next spot exists. The refresh
            // always runs.
            if (!listState.a) {
                if (spot != null) {
                    viewModel.insertHotSpot(spot)
                }
            }
            viewModel.spotList.refresh()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class LastIndexUpdate constructor(val aweme: Aweme?) :(HotSpotMainState) -> Unit {
        override fun invoke(state: HotSpotMainState) {
            if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85782).isSupported) {
                return
            }

            // A null aweme or a null hotSpot uses the key "unknown". A null aid is stored as an
            // empty string.
            state.lastIndexMap.put(aweme?.hotSpot?:"unknown", aweme?.aid?:"")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ValueStateUpdate constructor(val value: Boolean) : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            // If a patch supplies a result, that state is returned and copy is not called.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85783)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            return state.copy(valueState = value)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * update state, aka associate business with State
     */
    class ShowingStateUpdate constructor(val showing: Boolean) : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState) : HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85784)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            return  state.copy(tabShow = showing)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class HotInfoToggleUpdate constructor(val snapshot: HotSpotMainState): (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85785)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            // The value is flipped from the snapshot, not from the incoming state. If the snapshot
            // says false, the result is true, whatever the current state holds.
            return  state.copy(isHotInfoShow = !snapshot.isHotInfoShow)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ShowingFlagUpdate constructor(val showing: Boolean) : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85788)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            return  state.copy(showFlag = showing)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ResetStateUpdate : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85778)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            // This only ever sets dragReset to true. Nothing here clears it.
            return  state.copy(dragReset = true)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class FlagStateUpdate constructor(val value: Boolean) : (HotSpotMainState) -> HotSpotMainState {
        override fun invoke(state: HotSpotMainState): HotSpotMainState {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85790)
            if (result.isSupported) {
                return result.result as HotSpotMainState
            }

            return  state.copy(refreshFlag = value)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * This is a shared no-op singleton, so every caller gets the same instance.
     */
    object EmptyCallback: () -> Unit{
        override fun invoke() {
        }
    }

    object EmptyAction : () -> Unit{
        override fun invoke() {
        }
    }

    class SearchResponseHandler constructor(val viewModel: HotSpotMainViewModel) :
        (HotSearchListResponse) -> Unit {
        override fun invoke(
            response: HotSearchListResponse
        ) {
            if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 85777).isSupported) {
                return
            }

            // The handler passes itself so the update can reach the view model.
            viewModel.updateState(SpotMatchUpdate(this, response))
        }

        /**
         * Looks up the current spot word in the response and shows it when nothing is shown yet.
         */
        class SpotMatchUpdate constructor(val handler: SearchResponseHandler, val response: HotSearchListResponse) :
            (HotSpotMainState) -> Unit {
            override fun invoke(state: HotSpotMainState) {
                if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85776).isSupported) {
                    return
                }

                var spot: HotSearchItem? = null
                // TextUtils.equals treats two nulls as equal, and find keeps only the first match.
                // If data or list is null, spot stays null.
                response.data?.list?.find { TextUtils.equals(it.word, state.curSpotWord) }?.let {
                    spot = it
                }
                // This inserts at the head before the fallback below is built, so a missed lookup
                // inserts null.
                HotSpotListHelper.getHotSpotItems().add(0, spot)
                if (spot == null) {
                    spot = HotSearchItem()
                    // A null curSpotWord becomes an empty word. The history flag marks an item
                    // that was built locally and not taken from the response.
                    spot?.word = state.curSpotWord?:""
                    spot?.history = true
                }

                // An existing shown spot is never replaced. The check reads the state passed to
                // this invoke.
                if (state.curShowSpot == null) {
                    handler.viewModel.updateCurrentState(CurShowSpotUpdate(spot))
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        class CurShowSpotUpdate constructor(val spot: HotSearchItem?) : (HotSpotMainState) -> HotSpotMainState {
            override fun invoke(state: HotSpotMainState): HotSpotMainState {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 85775)
                if (result.isSupported) {
                    return result.result as HotSpotMainState
                }

                return state.copy(curShowSpot = spot)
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


    class EventTimeComparator<T> : Comparator<T>{
        override fun compare(o1: T?, o2: T?): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 85796)
            if (result.isSupported) {
                return result.result as Int
            }

            // Ascending by eventTime, where compareValues puts null before any value. A null
            // argument or a non-HotSearchItem argument makes the cast throw.
            return compareValues((o1 as HotSearchItem).eventTime, (o2 as HotSearchItem).eventTime)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
