package com.ss.android.ugc.aweme.poi.nearby.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.widget.FeedSwipeRefreshLayout
import com.ss.android.ugc.aweme.poi.nearby.adapter.PoiStreetFeedAdapter
import com.ss.android.ugc.aweme.poi.nearby.street.StreetInfo
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsViewModel
import kotlin.reflect.KProperty1
import com.ss.android.ugc.aweme.views.FpsRecyclerView

/**
 * The videos of one street near a POI, two columns, pulled to refresh and loaded a page at a
 * time as the list scrolls to its end, under a title bar with the street's name and a back button.
 */
class PoiStreetFeedActivity : AppCompatActivity(), JediView {
    lateinit var streetInfo: StreetInfo
    lateinit var loadMoreView: PoiStreetFeedAdapter
    /** Set by a pull to refresh; the page view is reported when that refresh has loaded. */
    var refreshRequested = false

    fun viewModel(): PoiStreetFeedsViewModel =
        JediViewModelProviders.of(this).get(PoiStreetFeedsViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreDrawDispatcher.dispatchPreDraw(this)
    }

    /** The page's own set-up, which PreDrawDispatcher runs before it forces the first pre-draw pass. */
    @Suppress("UNCHECKED_CAST")
    fun callOriginal() {
        setContentView(R.layout.poi_street_feed_activity)
        streetInfo = StreetInfo(
            city = intent.getStringExtra(EXTRA_CITY) ?: "",
            streetId = intent.getStringExtra(EXTRA_STREET_ID) ?: "",
            streetName = intent.getStringExtra(EXTRA_STREET_NAME) ?: ""
        )
        title = streetInfo.streetName
        // The title bar: the street's name, and a back button that its listener answers.
        findViewById<TextView>(R.id.poi_street_title).text = streetInfo.streetName
        val titleBarListener = TitleBarClickListener(this)
        findViewById<View>(R.id.poi_street_back).setOnClickListener { titleBarListener.onLeftClick(it) }

        val statusView = findViewById<DmtStatusView>(R.id.status_view)
        // A tap on the error or on the empty page loads the street again.
        statusView.setBuilder(DmtStatusView.Builder.createDefaultBuilder(this)
            .setErrorView(DmtDefaultView(this).apply { setOnClickListener(ErrorRetryClickListener(this@PoiStreetFeedActivity)) })
            .setEmptyView(DmtDefaultView(this).apply { setOnClickListener(EmptyRetryClickListener(this@PoiStreetFeedActivity)) }))

        loadMoreView = PoiStreetFeedAdapter()
        loadMoreView.loadMoreListener = PoiStreetFeedLoadMoreListener(this)
        val recyclerView = findViewById<FpsRecyclerView>(R.id.feed_recycler_view)
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = loadMoreView
        findViewById<FeedSwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(PoiStreetRefreshListener(this))

        val viewModel = viewModel()
        viewModel.asyncSubscribe(RefreshListenerRef as KProperty1<PoiStreetFeedsState, Async<String>>, onLoading = ShowLoadingAction(this),
            onFail = ErrorStateObserver(this), onSuccess = LoadStateObserver(this))
        viewModel.asyncSubscribe(LoadMoreListenerRef as KProperty1<PoiStreetFeedsState, Async<String>>, onLoading = LoadMoreLoadingAction(this),
            onFail = PullUpLoadMoreErrorHandler(this), onSuccess = LoadMoreResetAction(this))
        viewModel.selectSubscribe(AwemeListRef as KProperty1<PoiStreetFeedsState, List<Aweme>?>, subscriber = LoadMoreListObserver(this))
        viewModel.selectSubscribe(HasMoreRef as KProperty1<PoiStreetFeedsState, Boolean>) { withState(viewModel, LoadMoreEmptyStateObserver(this@PoiStreetFeedActivity)) }
        viewModel.subscribe { PageViewEventDispatcher(this@PoiStreetFeedActivity).invoke(it) }

        viewModel.refresh(streetInfo)
    }

    companion object {
        const val EXTRA_CITY = "city_code"
        const val EXTRA_STREET_ID = "street_id"
        const val EXTRA_STREET_NAME = "street_name"

        @JvmStatic
        fun launch(context: Context, streetInfo: StreetInfo) {
            context.startActivity(Intent(context, PoiStreetFeedActivity::class.java)
                .putExtra(EXTRA_CITY, streetInfo.city)
                .putExtra(EXTRA_STREET_ID, streetInfo.streetId)
                .putExtra(EXTRA_STREET_NAME, streetInfo.streetName))
        }
    }
}
