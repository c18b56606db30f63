/*
 * Compact ranking adapter for star items. Item rows are inflated from the mini star layout and
 * bound through MiniRankingListStarItemViewHolder with the supplied listener. View type 4, which
 * the base class gives only to the trailing row, becomes a "more" entrance labeled with the star
 * board string. Tapping that entrance records the click, opens the hit rank screen and marks the
 * star board as entered.
 */
package com.ss.android.ugc.aweme.hotsearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.hitrank.HitRankNavigator
import com.ss.android.ugc.aweme.discover.searchinter.ui.RankingEntranceMoreViewHolder
import com.ss.android.ugc.aweme.hotsearch.HotSearchEntranceState
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener
import com.ss.android.ugc.aweme.hotsearch.model.HotSearchStarItem
import com.ss.android.ugc.aweme.hotsearch.viewholder.MiniRankingListStarItemViewHolder

class MiniHotSearchStarAdapter(
    context: Context, private val listener: HotSearchItemListener<HotSearchStarItem>)
    : MiniRankingListAdapter<HotSearchStarItem>(context) {

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hotsearch_item_mini_star_list, parent, false)
        // Every item holder gets the same listener, so item clicks reach whoever built the
        // adapter.
        return MiniRankingListStarItemViewHolder(view, listener)
    }

    override fun createItem(): HotSearchStarItem {
        return HotSearchStarItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 4 is the entrance row after the visible items; every other type falls through to
        // the parent's creation.
        return if (viewType == 4)
            RankingEntranceMoreViewHolder.factory.create(parent,
                context.getString(R.string.hot_search_complete_board_star), object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ClickAgent.onClick(view)
                    // Navigation runs first and then the entrance state is flagged; both happen on
                    // every tap.
                    HitRankNavigator.open(context)
                    HotSearchEntranceState.instance.markStarBoardEntered(true)
                }
            })
        else
            super.onCreateViewHolder(parent, viewType)
    }
}
