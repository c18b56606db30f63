/*
 * Compact ranking adapter for hot search words. Item rows use the mini word layout and holder with
 * the supplied listener. The trailing type-4 row becomes a "more" entrance labeled with the
 * complete-board string, and its clicks go to the shared WordItemClickListener.
 */
package com.ss.android.ugc.aweme.hotsearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.searchinter.ui.RankingEntranceMoreViewHolder
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener
import com.ss.android.ugc.aweme.hotsearch.viewholder.MiniRankingListWordItemViewHolder

class MiniRankingListWordAdapter(
    context: Context, private val listener: HotSearchItemListener<HotSearchItem>)
    : MiniRankingListAdapter<HotSearchItem>(context) {

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hotsearch_item_mini_word_list, parent, false)
        return MiniRankingListWordItemViewHolder(view, listener)
    }

    override fun createItem(): HotSearchItem {
        return HotSearchItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unlike the star adapter, the entrance uses one singleton listener, so its click behavior
        // is the same as for any other user of WordItemClickListener.
        return if (viewType == 4)
            RankingEntranceMoreViewHolder.factory.create(parent, context.getString(
                R.string.hot_search_complete_board), WordItemClickListener)
        else
            super.onCreateViewHolder(parent, viewType)
    }
}
