/*
 * Pushes the feed list into the load-more adapter and the status view. The list argument is only a
 * trigger: the block re-reads the view model's current state through withState and uses
 * state.awemeList. Nothing changes unless that state's refreshListener is a Success.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.Success
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState

class LoadMoreListObserver(private val activity: PoiStreetFeedActivity) : (IdentitySubscriber, List<Aweme>?) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(
            identitySubscriber: IdentitySubscriber,
            list: List<Aweme>?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(identitySubscriber, list),
                this,
                changeQuickRedirect,
                false,
                151110
            ).isSupported) {
            return
        }
        identitySubscriber.withState(activity.viewModel()) {
            // The block has its own PatchProxy guard, and returning from it exits only the block.
            // Any refreshListener that is not a Success also ends here, leaving the adapter and
            // status view as they were.
            state: PoiStreetFeedsState ->
            if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 151109)
                            .isSupported ||
                    state.refreshListener !is Success<*>
            ) {
                return@withState
            }
            val awemeList = state.awemeList
            // A null list and an empty list are treated alike. The adapter receives an empty list
            // rather than null, and the status view shows its empty display.
            if (awemeList.isNullOrEmpty()) {
                activity.loadMoreView.setData(emptyList())
                activity.findViewById<DmtStatusView>(R.id.status_view).showEmpty()
            } else {
                activity.loadMoreView.setData(awemeList)
                activity.findViewById<DmtStatusView>(R.id.status_view).reset()
            }
        }
    }
}
