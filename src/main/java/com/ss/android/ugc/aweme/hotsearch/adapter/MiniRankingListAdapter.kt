/*
 * Shared base for the compact ranking adapters. It caps the visible items at a device-dependent
 * limit and appends one entrance row of view type 4, which subclasses turn into a "more" link.
 * Only type-0 rows are bound to data.
 */
package com.ss.android.ugc.aweme.hotsearch.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.CollectionUtils
import com.ss.android.ugc.aweme.adaptation.AdaptationManager
import com.ss.android.ugc.aweme.hotsearch.viewholder.BindableViewHolder

/**
 * Mini榜单Activity适配器的公共实现和抽象
 */
abstract class MiniRankingListAdapter<T>(context: Context) : BaseHotSearchAdapter<T>(context) {

    companion object {
        // 当前终端最多展示多少个queryWords
        @JvmField
        val maxItemCount: Int = if (AdaptationManager.getInstance().isMute) 8 else 6
    }

    final override fun getPlaceholderCount() = maxItemCount

    /**
     * Example: with 10 items and a limit of 6 the count is 7, and position 6 is the entrance; an
     * empty list yields no rows, not even the entrance.
     */
    override fun getItemCount(): Int {
        // one extra row for the "more" entrance
        return if (CollectionUtils.isEmpty(items)) 0 else Math.min(items.size,
            maxItemCount) + 1
    }

    /**
     * With getItemCount above, only the last row is type 4.
     */
    override fun getItemViewType(position: Int): Int {
        // 4 is the "more" entrance row
        return if (position < Math.min(items.size, maxItemCount)) 0 else 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entrance row has no item behind it, so binding and exposure tracking apply only to
        // item rows.
        if (getItemViewType(position) != 0)
            return
        (holder as BindableViewHolder<in T>).bind(getItem(position), position)
        if (exposureEnabled)
            holder.bindPosition(position)
    }
}
