package com.ss.android.ugc.aweme.discover.hotspot.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/**
 * A row of the hot-spot list: rank, word and heat, the current spot shown selected; under a spot
 * that has related words, their timeline (a tap on one goes to relatedClickListener).
 */
class RealTimeHotSpotViewHolder(
    itemView: View,
    val itemClickListener: ItemClickListener,
    private val relatedClickListener: ItemClickListener
) : RecyclerView.ViewHolder(itemView) {
    var lastClickTime = 0L
    var isClicked = false
        private set
    private val row: View = itemView.findViewById(R.id.hot_spot_row)
    private val related: RecyclerView = itemView.findViewById(R.id.hot_spot_related)

    fun bind(item: HotSearchItem, position: Int, selected: Boolean) {
        itemView.findViewById<TextView>(R.id.hot_spot_rank).text = (position + 1).toString()
        itemView.findViewById<TextView>(R.id.hot_spot_word).text = item.word
        itemView.findViewById<TextView>(R.id.hot_spot_value).text = item.hotValue.toString()
        updateClickedState(selected, false)
        row.setOnTouchListener(ItemTouchListener(this, item, position))
        if (item.relatedWords.isNullOrEmpty()) {
            related.visibility = View.GONE
            related.adapter = null
        } else {
            related.visibility = View.VISIBLE
            if (related.layoutManager == null) related.layoutManager = LinearLayoutManager(itemView.context)
            related.adapter = RelatedHotSpotAdapter(item, relatedClickListener)
        }
    }

    /** Marks the row as the picked spot (animate: the pick was just made, so the row flashes). */
    fun updateClickedState(clicked: Boolean, animate: Boolean) {
        isClicked = clicked
        row.isSelected = clicked
        if (animate) row.animate().alpha(0.6f).setDuration(100).withEndAction { row.alpha = 1f }.start()
    }
}
