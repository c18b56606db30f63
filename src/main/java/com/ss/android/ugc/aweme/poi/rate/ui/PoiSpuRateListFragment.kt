/*
 * Shows a product's ratings as plain text rows in a vertical list under a status view. The adapter
 * is built with the fragment and attached in onViewCreated with a linear layout manager.
 * presenterOf hands out that same adapter, which carries the load-more footer.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.poi.rate.api.PoiRateItem

/**
 * The rate list of a POI's product: one row per rating, a load-more footer (the presenter that
 * the load-more handlers drive) and a status view for loading, empty and error.
 */
class PoiSpuRateListFragment : Fragment() {
    /**
     * Created with the fragment, not its view, so presenterOf returns it before the view exists
     * and the same one serves a recreated view.
     */
    private val presenter = RateListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.poi_spu_rate_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The default builder supplies the loading, empty and error views; this fragment never
        // switches between them.
        view.findViewById<DmtStatusView>(R.id.status_view)
            .setBuilder(DmtStatusView.Builder.createDefaultBuilder(requireContext()))
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = presenter
    }

    class RateListAdapter : LoadMoreRecyclerViewAdapter<PoiRateItem>() {
        /**
         * Each row is a bare TextView built in code; no row layout is inflated.
         */
        override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        /**
         * A null content shows as empty text.
         */
        override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].content ?: ""
        }
    }

    companion object {
        @JvmStatic
        fun presenterOf(fragment: PoiSpuRateListFragment): RateListAdapter = fragment.presenter
    }
}
