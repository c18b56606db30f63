package com.ss.android.ugc.aweme.poi.nearby.ui

import android.os.Bundle
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.model.rank.PoiRankItem

// Ignores the arguments bundle and keeps the state as it is.
object RankReceiverIdentity : Function2<ViewState, Bundle?, ViewState> {
    override fun invoke(viewState: ViewState, bundle: Bundle?): ViewState = viewState
}

@Suppress("UNCHECKED_CAST")
internal class RankLoadingStatusHandler(private val activity: JediPoiRankActivity) : Function1<IdentitySubscriber, Unit> {
    override fun invoke(subscriber: IdentitySubscriber) {
        // Looked up on each call rather than kept; the subscriber is unused.
        val dmtStatusView = activity.findViewById<DmtStatusView>(R.id.status_view)
        dmtStatusView.showLoading()
    }
}

@Suppress("UNCHECKED_CAST")
internal class RankErrorStatusHandler(private val activity: JediPoiRankActivity) : Function2<IdentitySubscriber, Throwable, Unit> {
    /**
     * Every error shows the same state; the throwable is not inspected.
     */
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        val dmtStatusView = activity.findViewById<DmtStatusView>(R.id.status_view)
        dmtStatusView.showError()
    }
}

/**
 * Only builds the list the first time data arrives; the list contents themselves are not read
 * here.
 */
internal class RankListLoadedHandler(private val activity: JediPoiRankActivity) : Function2<IdentitySubscriber, List<PoiRankItem>?, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, list: List<PoiRankItem>?) {
        // Later deliveries, including a null list, leave an already initialised list untouched.
        if (!activity.isListInitialized) {
            activity.initList()
        }
    }
}
