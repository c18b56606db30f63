package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.cut_ui.MediaItem

/**
 * The MV preview's materials, one cell each in template order; a tap hands the item and its
 * position to [onClick].
 */
class MvVideoListAdapter(
    private val items: List<MediaItem>,
    private val onClick: ((MediaItem, Int) -> Unit)?
) : RecyclerView.Adapter<MvVideoListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val index: TextView = view.findViewById(R.id.mv_material_index)
    }

    /** The positions of the materials that play at [time] (ms on the template's timeline). */
    fun getPositionsAt(time: Int): List<Int>? =
        items.indices.filter { time >= items[it].targetStartTime && time < items[it].targetStartTime + items[it].duration }
            .takeIf { it.isNotEmpty() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.mv_preview_material_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.index.text = (position + 1).toString()
        holder.itemView.setOnClickListener { onClick?.invoke(items[holder.adapterPosition], holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
