/*
 * Binds one spot into the slide row, then subscribes the row to the activity's current-word live
 * data through a WordSelectCallback made for that spot. The holder keeps its observer, so
 * rebinding a recycled holder drops the old subscription before adding the new one.
 * updateWordState and showRelatedWords only change the row's look: the selected flag with an
 * optional flash, and the list of related words. The create factory inflates the shared hot-spot
 * row layout for a given callback and type.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.hotspot.SpotCurWordChangeCallBack
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.hotsearch.viewholder.BindableViewHolder

/**
 * A row of the slide hot-spot list: rank, word and heat; a tap goes to spotItemCallback
 * (ItemTouchListener), and the current word picked on the page marks the row (WordSelectCallback),
 * opening its related words when it has them.
 */
class SlideHotSpotItemViewHolder(itemView: View, val spotItemCallback: SpotItemCallback, val type: Int) :
    RecyclerView.ViewHolder(itemView), BindableViewHolder<HotSearchItem> {
    var lastClickTime = 0L
    private val row: View = itemView.findViewById(R.id.hot_spot_row)
    private val related: RecyclerView = itemView.findViewById(R.id.hot_spot_related)
    private var wordObserver: Observer<String>? = null

    override fun bind(item: HotSearchItem, position: Int) {
        itemView.findViewById<TextView>(R.id.hot_spot_rank).text = (position + 1).toString()
        itemView.findViewById<TextView>(R.id.hot_spot_word).text = item.word
        itemView.findViewById<TextView>(R.id.hot_spot_value).text = item.hotValue.toString()
        // Related words are hidden on every bind, because a recycled holder may still show another
        // spot's list; showRelatedWords opens them again.
        related.visibility = View.GONE
        row.setOnTouchListener(ItemTouchListener(this, item, position))
        // Outside a FragmentActivity the row is filled but never subscribes to the current word.
        val activity = itemView.context as? FragmentActivity ?: return
        val liveData = SpotCurWordChangeCallBack.getCurWordLiveData(activity)
        // Without this, a recycled holder would keep observers for spots it showed before, and
        // each would run its callback against a stale item.
        wordObserver?.let { liveData.removeObserver(it) }
        val callback = WordSelectCallback(this, activity, item)
        // The activity is the lifecycle owner, so the observer lives as long as the activity, not
        // the row. LiveData sends the latest word on subscribe, so the row's mark is set right
        // after bind.
        wordObserver = Observer<String> { word -> callback(word) }.also { liveData.observe(activity, it) }
    }

    /**
     * A position change alone leaves the rank text that bind wrote.
     */
    override fun bindPosition(position: Int) {
    }

    /** Marks the row as the current word (animate: the pick was just made, so the row flashes). */
    fun updateWordState(isCurWord: Boolean, animate: Boolean) {
        row.isSelected = isCurWord
        // The flash fades the row to 0.6 alpha over 100 ms, then sets it back to fully opaque.
        if (animate) row.animate().alpha(0.6f).setDuration(100).withEndAction { row.alpha = 1f }.start()
    }

    fun showRelatedWords(item: HotSearchItem) {
        related.visibility = View.VISIBLE
        // The layout manager is set once per holder, while the adapter is rebuilt for each spot.
        if (related.layoutManager == null) related.layoutManager = LinearLayoutManager(itemView.context)
        related.adapter = SlideRelatedHotSpotAdapter(item, spotItemCallback)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, callback: SpotItemCallback, type: Int): SlideHotSpotItemViewHolder =
            SlideHotSpotItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hot_spot_list, parent, false), callback, type)
    }
}
