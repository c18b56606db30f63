/*
 * Shows a city's POI ranking board, optionally narrowed to a district, with a district picker.
 * onCreate watches the view model's rankList twice: asyncSubscribe switches the status view for
 * loading and failure and, on success, has RankListLoadedHandler attach the adapter once through
 * initList; a selectSubscribe on the same field hands any non-null list to that adapter and shows
 * the content. districtOptions decides whether the district button is shown, and picking a
 * district in the popup reloads the board for the current city with that district's code.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.model.rank.PoiRankItem
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiRankState
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiRankViewModel
import com.ss.android.ugc.aweme.poi.nearby.widget.TypeChoosePopupWindow

// Ignores the arguments bundle and keeps the state as it is.
object RankReceiverIdentity : Function2<ViewState, Bundle?, ViewState> {
    override fun invoke(viewState: ViewState, bundle: Bundle?): ViewState = viewState
}

@Suppress("UNCHECKED_CAST")
internal class RankLoadingStatusHandler(private val activity: JediPoiRankActivity) : Function1<IdentitySubscriber, Unit> {
    override fun invoke(subscriber: IdentitySubscriber) {
        val dmtStatusView = activity.findViewById<DmtStatusView>(R.id.status_view)
        dmtStatusView.showLoading()
    }
}

@Suppress("UNCHECKED_CAST")
internal class RankErrorStatusHandler(private val activity: JediPoiRankActivity) : Function2<IdentitySubscriber, Throwable, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        val dmtStatusView = activity.findViewById<DmtStatusView>(R.id.status_view)
        dmtStatusView.showError()
    }
}

internal class RankListLoadedHandler(private val activity: JediPoiRankActivity) : Function2<IdentitySubscriber, List<PoiRankItem>?, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, list: List<PoiRankItem>?) {
        // The adapter is attached on the first success only, and later reloads keep it;
        // isListInitialized reads listView, so onCreate must have assigned it first.
        if (!activity.isListInitialized) {
            activity.initList()
        }
    }
}

/**
 * A city's POI ranking board (or one district's): loading and error in the status view, then the
 * places in rank order.
 */
class JediPoiRankActivity : AppCompatActivity(), JediView {
    private lateinit var listView: RecyclerView
    /**
     * True once initList has run; reading it before onCreate assigns listView throws
     * UninitializedPropertyAccessException.
     */
    val isListInitialized: Boolean
        get() = listView.adapter != null

    fun viewModel(): PoiRankViewModel = JediViewModelProviders.of(this).get(PoiRankViewModel::class.java)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poi_rank_activity)
        findViewById<DmtStatusView>(R.id.status_view).setBuilder(DmtStatusView.Builder.createDefaultBuilder(this))
        listView = findViewById(R.id.poi_rank_list)
        listView.layoutManager = LinearLayoutManager(this)
        val viewModel = viewModel()
        viewModel.asyncSubscribe(PoiRankState::rankList, onLoading = RankLoadingStatusHandler(this),
            onFail = RankErrorStatusHandler(this), onSuccess = RankListLoadedHandler(this))
        viewModel.selectSubscribe(PoiRankState::rankList) { async ->
            val list = async()
            // setItems only reaches a list that initList has already given an adapter; without one
            // the safe call skips the items, yet the content is still shown.
            if (list != null) {
                (listView.adapter as PoiRankListAdapter?)?.setItems(list)
                findViewById<DmtStatusView>(R.id.status_view).showContent(true)
            }
        }
        val districtButton = findViewById<TextView>(R.id.poi_rank_district)
        // An empty option list hides the button, so a city without districts offers no picker.
        viewModel.selectSubscribe(PoiRankState::districtOptions) { options ->
            districtButton.visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
        }
        districtButton.setOnClickListener { chooseDistrict(it as TextView) }
        // A missing city code becomes an empty string, and a missing district code is passed on as
        // null.
        viewModel.load(intent.getStringExtra(EXTRA_CITY_CODE) ?: "", intent.getStringExtra(EXTRA_DISTRICT_CODE))
    }

    /** Offers the city's districts in a popup; the one chosen narrows the board to it. */
    private fun chooseDistrict(button: TextView) {
        val metrics = resources.displayMetrics
        // A new popup, sized to the full display, is built on each click.
        val popup = TypeChoosePopupWindow(this, metrics.widthPixels, metrics.heightPixels)
        val viewModel = viewModel()
        popup.adapter.options = viewModel.state.districtOptions
        popup.adapter.listener = { district ->
            button.text = district.name
            popup.dismiss()
            viewModel.load(viewModel.state.cityCode, district.code)
        }
        // Needed because the options are set after the popup's adapter already exists.
        popup.adapter.notifyDataSetChanged()
        popup.show(button)
    }

    fun initList() {
        listView.adapter = PoiRankListAdapter()
    }

    /** The places of the board, a row each: rank and name. */
    class PoiRankListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<PoiRankItem>()

        /**
         * Copies the entries into its own list, so later changes to the caller's list do not show
         * until the next call.
         */
        fun setItems(list: List<PoiRankItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_distance_choose, parent, false)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // A null poiName leaves only the rank, so rank 3 with no name reads "3. ".
            holder.itemView.findViewById<TextView>(R.id.type_name).text = "${item.rank}. ${item.poiName ?: ""}"
        }
    }

    companion object {
        /**
         * Intent keys read by both this activity and JediPoiNewRankActivity.
         */
        const val EXTRA_CITY_CODE = "city_code"
        const val EXTRA_DISTRICT_CODE = "district_code"
    }
}
