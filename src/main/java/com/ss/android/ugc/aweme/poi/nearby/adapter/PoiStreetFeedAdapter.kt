/*
 * Fills the basic rows of a load-more list with a street's awemes, read from the base adapter's
 * items list. Each row is a plain text cell showing the video's description.
 */
package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.feed.model.Aweme

/** The videos of a street in a grid, a cell each with the video's description. */
class PoiStreetFeedAdapter : LoadMoreRecyclerViewAdapter<Aweme>() {

    /**
     * Reads items directly, so any position outside 0 until items.size throws.
     */
    fun getItem(position: Int): Aweme = items[position]

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = TextView(parent.context)
        // 160 dp converted to pixels: at a density of 2.0 the cell is at least 320 px tall, so a
        // cell with little or no description still keeps its height.
        cell.minHeight = (160 * parent.resources.displayMetrics.density).toInt()
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An anonymous holder is enough, because binding reaches the cell only through itemView.
        return object : RecyclerView.ViewHolder(cell) {}
    }

    /**
     * A null desc is bound as empty text.
     */
    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].desc ?: ""
    }
}
