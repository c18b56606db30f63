package com.ss.android.ugc.aweme.poi.nearby.ui

import android.os.Bundle
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.R

// Ignores the arguments bundle and keeps the state as it is.
object NewRankReceiverIdentity : Function2<ViewState, Bundle?, ViewState> {
    override fun invoke(viewState: ViewState, bundle: Bundle?): ViewState = viewState
}

@Suppress("UNCHECKED_CAST")
internal class NewRankLoadingStatusHandler(private val activity: JediPoiNewRankActivity) : Function1<IdentitySubscriber, Unit> {
    override fun invoke(subscriber: IdentitySubscriber) {
        // The status view is looked up again on every call; the subscriber argument is never used.
        val dmtStatusView = activity.findViewById<DmtStatusView>(R.id.status_view)
        dmtStatusView.showLoading()
    }
}

@Suppress("UNCHECKED_CAST")
internal class NewRankErrorStatusHandler(private val activity: JediPoiNewRankActivity) : Function2<IdentitySubscriber, Throwable, Unit> {
    /**
     * The throwable is ignored, so every failure shows the same error state.
     */
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        val dmtStatusView = activity.findViewById<DmtStatusView>(R.id.status_view)
        dmtStatusView.showError()
    }
}
