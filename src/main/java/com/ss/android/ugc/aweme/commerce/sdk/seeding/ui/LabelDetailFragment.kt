/*
 * Builds its views in code, then in onViewCreated fetches the seeding for the seed and media ids
 * and shows one row per good. onIndexSelected records an index and highlights that row alone;
 * convert posts the seed id as JSON for a draft. Every request joins disposables, cleared in
 * onDestroyView.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ss.android.ugc.aweme.commerce.sdk.seeding.api.DraftData
import com.ss.android.ugc.aweme.commerce.sdk.seeding.api.SeedingApiHolder
import com.ss.android.ugc.aweme.commerce.sdk.seeding.model.SeedingResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The seeding (recommended goods) label of a video, in detail: its title and its goods, one row
 * each (a tap selects one), and a convert button that exchanges the seeding for a draft whose id
 * comes back (onDraftId). Arguments: "seed_id" and "media_id".
 */
class LabelDetailFragment : Fragment() {
    private val disposables = CompositeDisposable()
    private var titleView: TextView? = null
    private var rows: LinearLayout? = null
    private var convertView: TextView? = null
    /**
     * -1 means no good has been selected yet.
     */
    var selectedIndex = -1
        private set
    var draftId: String? = null
        private set

    /**
     * Falls back to an empty string when the argument is missing; both requests send it.
     */
    private val seedId: String get() = arguments?.getString("seed_id").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        titleView = TextView(context).also { root.addView(it) }
        rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { root.addView(it) }
        convertView = TextView(context).apply {
            text = "Convert"
            setOnClickListener(SeedingClickListener(this@LabelDetailFragment))
        }.also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched on the io scheduler and delivered on the main thread, since showSeeding touches
        // views; errors go to ThrowableIgnorer.
        disposables.add(SeedingApiHolder.api.shopSeeding(seedId, arguments?.getString("media_id").orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showSeeding(it) }, ThrowableIgnorer))
    }

    private fun showSeeding(response: SeedingResponse) {
        titleView?.text = response.title
        val rows = rows ?: return
        // Rows are rebuilt from scratch, so a second response replaces the first list rather than
        // adding to it.
        rows.removeAllViews()
        val select = IndexSelectListener(this)
        // A null promotions list shows no rows; each row keeps its position, so the third good
        // selects index 2.
        response.promotions.orEmpty().forEachIndexed { index, promotion ->
            rows.addView(TextView(rows.context).apply {
                text = promotion.title
                setOnClickListener { select(index) }
            })
        }
    }

    fun onIndexSelected(index: Int) {
        selectedIndex = index
        val rows = rows ?: return
        // Only the row whose position equals index ends up selected; with index 1 of three rows,
        // rows 0 and 2 are cleared.
        for (i in 0 until rows.childCount) {
            rows.getChildAt(i).isSelected = i == index
        }
    }

    /** Exchanges the seeding for a draft; its id comes back to onDraftId. */
    fun convert() {
        disposables.add(SeedingApiHolder.api.exchangeInfo(Gson().toJson(DraftData(seedId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DraftInfoConsumer(this), ErrorIgnorer))
    }

    /** The draft is made: it is not made again. */
    fun onDraftId(id: String) {
        draftId = id
        convertView?.isEnabled = false
    }

    override fun onDestroyView() {
        // clear, unlike dispose, cancels pending requests yet keeps the container usable if the
        // view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
