/*
 * Builds a RecyclerView row that shows one text and forwards clicks. The shared factory inflates
 * the item layout and passes the view to the constructor, which sets the text and the listener
 * straight away. Each holder is therefore tied to one description and one listener.
 */
package com.ss.android.ugc.aweme.discover.searchinter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class RankingEntranceMoreViewHolder(
        itemView: View,
        desc: String,
        clickListener: View.OnClickListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binding happens only here, not in a separate bind step. To change the text or listener
     * later, either set them on itemView directly or create a new holder.
     */
    init {
        itemView.findViewById<TextView>(R.id.tv_hot_search_more).text = desc
        itemView.setOnClickListener(clickListener)
    }

    class RankingEntranceMoreViewHolderFactory {
        fun create(parent: ViewGroup, desc: String, clickListener: View.OnClickListener): RankingEntranceMoreViewHolder {
            val result = PatchProxy.proxy(arrayOf(parent, desc, clickListener), this, changeQuickRedirect, false, 88846)
            if (result.isSupported) {
                return result.result as RankingEntranceMoreViewHolder
            }
            // Inflating against parent with attachToRoot false gives the view the parent's layout
            // params and leaves attaching it to RecyclerView.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_hot_spot_view_holder_item_ranking_entrance_more, parent, false)
            return RankingEntranceMoreViewHolder(view, desc, clickListener)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        val factory = RankingEntranceMoreViewHolderFactory()
    }
}
