/*
 * Shows the POI ranking board with its list adapter created right in onCreate, so a result only
 * has to be handed to it. The view model's rankList is watched through asyncSubscribe: loading and
 * failure go to two small handler classes that look up the status view and switch it, while
 * success puts the places into the adapter and shows the content. Loading starts with the city and
 * district codes from the intent, read with the keys JediPoiRankActivity defines.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiRankState
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiRankViewModel

// Ignores the arguments bundle and keeps the state as it is.
object NewRankReceiverIdentity : Function2<ViewState, Bundle?, ViewState> {
    override fun invoke(viewState: ViewState, bundle: Bundle?): ViewState = viewState
}

@Suppress("UNCHECKED_CAST")
internal class NewRankLoadingStatusHandler(private val activity: JediPoiNewRankActivity) : Function1<IdentitySubscriber, Unit> {
    override fun invoke(subscriber: IdentitySubscriber) {
        // The status view is looked up on each call rather than held, so the handler keeps only
        // the activity.
        val dmtStatusView = activity.findViewById<DmtStatusView>(R.id.status_view)
        dmtStatusView.showLoading()
    }
}

@Suppress("UNCHECKED_CAST")
internal class NewRankErrorStatusHandler(private val activity: JediPoiNewRankActivity) : Function2<IdentitySubscriber, Throwable, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        val dmtStatusView = activity.findViewById<DmtStatusView>(R.id.status_view)
        dmtStatusView.showError()
    }
}

/**
 * The ranking board in its newer page: the same board as [JediPoiRankActivity], its list built at
 * once and filled when the places arrive.
 */
class JediPoiNewRankActivity : AppCompatActivity(), JediView {

    fun viewModel(): PoiRankViewModel = JediViewModelProviders.of(this).get(PoiRankViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poi_rank_activity)
        val statusView = findViewById<DmtStatusView>(R.id.status_view)
        // The builder is set before the subscriptions below, so it is in place before any handler
        // calls showLoading or showError.
        statusView.setBuilder(DmtStatusView.Builder.createDefaultBuilder(this))
        val adapter = JediPoiRankActivity.PoiRankListAdapter()
        val listView = findViewById<RecyclerView>(R.id.poi_rank_list)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
        val viewModel = viewModel()
        viewModel.asyncSubscribe(PoiRankState::rankList, onLoading = NewRankLoadingStatusHandler(this),
            onFail = NewRankErrorStatusHandler(this)) { list ->
            adapter.setItems(list)
            statusView.showContent(true)
        }
        // Subscribing before load means the state changes load makes are already observed; a
        // missing city code becomes an empty string, while a missing district code is passed on as
        // null.
        viewModel.load(intent.getStringExtra(JediPoiRankActivity.EXTRA_CITY_CODE) ?: "",
            intent.getStringExtra(JediPoiRankActivity.EXTRA_DISTRICT_CODE))
    }
}
