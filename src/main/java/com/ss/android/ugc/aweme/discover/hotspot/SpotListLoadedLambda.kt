/*
 * Handles a loaded hot search list. Unless the activity is gone or finishing, it gives the list to
 * the dialog's adapter and marks the selected word from view model state. When no hot search was
 * passed in, it also switches to the first spot. A null list stops everything after the activity
 * check.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.text.TextUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.hotspot.list.BaseHotSpotListDialog
import com.ss.android.ugc.aweme.discover.hotspot.list.HotSpotListDialog
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse

/** Fills the spot list dialog once the hot search list has been loaded. */
internal class SpotListLoadedLambda(
    private val dialog: HotSpotListDialog,
    private val fragment: HotSpotDetailPageFragment
) : (IdentitySubscriber, HotSearchListResponse) -> Unit {
    override fun invoke(
        spotListState: IdentitySubscriber,
        response: HotSearchListResponse
    ) {
        // A null activity also returns here, because the safe call yields null and null is not
        // false.
        if (fragment.activity?.isFinishing != false) {
            return
        }
        val list = response.getData().getList()
        list ?: return
        (dialog as BaseHotSpotListDialog).adapter.setSpotList(
            list, !fragment.param.isFromHotSearchRanking()
        )
        // The selection falls back to curSpotWord when the current spot has no parent word.
        spotListState.withState(fragment.mainViewModel) { state ->
            val curSpot = state.curShowSpot
            var defaultSpotWord: String? = state.curSpotWord
            // the parent word takes precedence over the current spot word when present
            if (!TextUtils.isEmpty(curSpot?.getParentWord()?.getWord())) defaultSpotWord = curSpot?.getParentWord()?.getWord()
            fragment.hotSpotListDialog?.updateSelectedWord(defaultSpotWord, fragment.param.isFromHotSearchRanking())
        }
        // An empty list never switches; switchSpot receives the first item's word together with
        // the item itself.
        if (TextUtils.isEmpty(fragment.param.getHotSearch()) && list.isNotEmpty()) {
            val firstSpot = list.get(0)
            fragment.mainViewModel.switchSpot(firstSpot.getWord(), firstSpot)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
