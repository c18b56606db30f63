package com.ss.android.ugc.aweme.hotsearch.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener

/**
 * The pinned word at the top of the ranking list (new style): no rank and no heat, just the word;
 * a tap opens it.
 */
class HotTopViewHolder(view: View, private val listener: HotSearchItemListener<HotSearchItem>?) :
    RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById<TextView>(R.id.item_title)!!

    fun bind(item: HotSearchItem?) {
        item ?: return
        title.text = item.word
        itemView.setOnClickListener { listener?.onItemClick(item, 0) }
    }
}
