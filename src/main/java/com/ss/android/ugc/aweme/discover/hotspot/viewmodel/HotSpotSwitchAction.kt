/*
 * Reacts to an aweme's hot spot when it differs from the shown spot's word. It finds the matching
 * entry in the hot spot list, reports one-step moves through the callback and then calls
 * updateHotSpot. The list comes from HotSpotListHelper when the customer billboard config is on,
 * and from state.hotSpotsScrollList otherwise. If that list is null, nothing happens.
 */
package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotAbConfig
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.feed.model.Aweme

class HotSpotSwitchAction(private val viewModel: HotSpotMainViewModel, private val aweme: Aweme, private val callback: (HotSearchItem, Boolean, Boolean) -> Unit) : Function1<HotSpotMainState, Unit> {
    override fun invoke(state: HotSpotMainState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 85760).isSupported) {
            return
        }
        val selectedItem = state.curShowSpot
        val curHotSearch = selectedItem?.word
        val curParent = selectedItem?.parentWord?.word
        val curIsFromRecommendList = selectedItem?.isFromRecommendList
        val curHotSpotList = if (HotSpotAbConfig.isCustomerBillboardEnabled()) {
            HotSpotListHelper.getHotSpotItems()
        } else {
            state.hotSpotsScrollList
        } ?: return
        val hotSearch = aweme.hotSpot
        // TextUtils.equals counts two nulls as equal. So an aweme without a hot spot, seen while
        // no spot is shown, does nothing.
        if (!TextUtils.equals(hotSearch, curHotSearch)) {
            // An entry matches only when the word, the parent word and the recommend-list flag all
            // match. The first match wins.
            val targetHotSpot = curHotSpotList.find {
                it.word == aweme.hotSpot
                    && TextUtils.equals(it.parentWord?.word, aweme.parentHotSpot)
                    && it.isFromRecommendList == aweme.isFromRecommendList
            }
            if (state.curShowSpot != null && targetHotSpot != null) {
                val targetIndex = curHotSpotList.indexOfFirst {
                    it.word == targetHotSpot.word
                        && TextUtils.equals(it.parentWord?.word, targetHotSpot.parentWord?.word)
                        && it.isFromRecommendList == targetHotSpot.isFromRecommendList
                }
                // If the current spot is missing from the list, this is -1. A target at index 0
                // then gives an offset of 1.
                val curIndex = curHotSpotList.indexOfFirst {
                    it.word == curHotSearch
                        && TextUtils.equals(it.parentWord?.word, curParent)
                        && it.isFromRecommendList == curIsFromRecommendList
                }
                // Only switches to the directly adjacent hot spot notify the callback
                val offset = targetIndex - curIndex

                // Moving forward one step passes (true, false) in two cases: mask mode 1 with the
                // current spot from the recommend list, or mask mode 2 with either spot from it.
                // Otherwise it passes (false, true). Any offset other than ±1 skips the callback.
                if (offset == 1) {
                    if (HotSpotAbConfig.getHotSpotMaskMode() == 1 && state.curShowSpot?.isFromRecommendList == true
                        || (HotSpotAbConfig.getHotSpotMaskMode() == 2 && ((targetHotSpot.isFromRecommendList || state.curShowSpot?.isFromRecommendList == true)))) {
                        callback.invoke(targetHotSpot, true, false)
                    } else {
                        callback.invoke(targetHotSpot, false, true)
                    }
                } else if (offset == -1) {
                    // Moving back one step passes (true, true) only in mask mode 0, and (true,
                    // false) otherwise.
                    if (HotSpotAbConfig.getHotSpotMaskMode() == 0) {
                        callback.invoke(targetHotSpot, true, true)
                    } else {
                        callback.invoke(targetHotSpot, true, false)
                    }
                }
            }
            // This runs for any found target, whatever its offset. The last argument is true only
            // if the previously shown spot had a non-empty word.
            if (targetHotSpot != null) {
                viewModel.updateHotSpot(targetHotSpot.word, targetHotSpot, "", selectedItem?.word?.isNotEmpty() ?: false)
            }
        } else {
            return
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null
    }
}
