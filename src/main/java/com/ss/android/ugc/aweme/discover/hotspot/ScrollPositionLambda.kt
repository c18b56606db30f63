/*
 * Turns one aweme's place relative to the shown spot into a small code and passes it to the
 * listener. The scanned list is the recommend list when the customer billboard config is on, and
 * the scroll list otherwise. The HotSpotAbConfig mask mode blocks some nonzero codes.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.feed.model.Aweme

/** Reports to the callback how the aweme relates to the currently shown hot spot. */
internal class ScrollPositionLambda(
    private val aweme: Aweme?,
    private val curShowSpot: String?,
    private val curParent: String?,
    private val callback: IndexListener
) : (HotSpotMainState) -> Unit {
    override fun invoke(state: HotSpotMainState) {
        val index = getScrollPosition(state)
        callback.onIndexChanged(index)
    }

    /** Returns 0 when nothing applies, otherwise 1, 2 or 3 depending on the neighbouring spot and its parent. */
    private fun getScrollPosition(state: HotSpotMainState): Int {
        aweme ?: return 0

        if (curShowSpot.isNullOrEmpty()) {
            return 0
        }

        var list = state.hotSpotsScrollList
        if (HotSpotAbConfig.isCustomerBillboardEnabled()) {
            list = state.recommendSpotsList
        }
        list ?: return 0
        if (!aweme.isFirstInSpot && !aweme.isLastInSpot) {
            return 0
        }

        if (HotSpotAbConfig.getHotSpotMaskMode() == 2 &&
            aweme.isFromRecommendList
        ) {
            return 0
        }

        // Both word and parent word must match. TextUtils.equals treats two nulls as equal, so a
        // null curParent matches entries that have no parent.
        val currentShowIndex = list.indexOfFirst { item ->
            TextUtils.equals(item.word, curShowSpot) && TextUtils.equals(item.parentWord?.word, curParent)
        }
        if (currentShowIndex < 0) {
            return 0
        }

        // The parent counts as shared if the aweme's parent equals a non-empty curParent, if its
        // spot is curParent, or if its parent is the shown spot itself.
        val isSameParent = (TextUtils.equals(
            aweme.parentHotSpot,
            curParent
        ) && !TextUtils.isEmpty(curParent)) || TextUtils.equals(
            aweme.hotSpot,
            curParent
        ) || TextUtils.equals(aweme.parentHotSpot, curShowSpot)
        val awemeIndex = list.indexOfFirst { item ->
            TextUtils.equals(
                item.word,
                aweme.hotSpot
            ) && TextUtils.equals(item.parentWord?.word, aweme.parentHotSpot)
        }
        val curHotSpot = state.curShowSpot
        // Example: the shown spot is at index 4 and this aweme opens the spot at index 5. With a
        // shared parent the result is 3, otherwise 2, unless a mask mode 1 or 2 rule lets it fall
        // through to 0.
        if (aweme.isFirstInSpot && awemeIndex == (currentShowIndex + 1)) {
            if (isSameParent) {
                return 3
            } else if (HotSpotAbConfig.getHotSpotMaskMode() == 1 && (curHotSpot?.isFromRecommendList == true)) {

            } else if (HotSpotAbConfig.getHotSpotMaskMode() == 2 &&
                (aweme.isFromRecommendList || curHotSpot?.isFromRecommendList == true)
            ) {

            } else {
                return 2
            }
        }
        // This is the mirror case for an aweme that closes the spot just before the shown one;
        // without a shared parent it yields 1 only in mask mode 0.
        if (aweme.isLastInSpot && awemeIndex == (currentShowIndex - 1)) {
            if (isSameParent) {
                return 3
            } else if (HotSpotAbConfig.getHotSpotMaskMode() == 0) {
                return 1
            }
        }
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
