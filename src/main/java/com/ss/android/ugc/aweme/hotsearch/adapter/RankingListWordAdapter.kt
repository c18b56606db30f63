/*
 * Full ranking list adapter for hot search words. Its row kinds depend on each item and on an A/B
 * flag read once at construction. Adapter positions are offset by one from item indexes:
 * getItemViewType maps an item to a divider, trending or pinned-top code, and onCreateViewHolder
 * and onBindViewHolder dispatch on the same codes, passing other types to the base adapter. The
 * flag also chooses between the two regular item holder layouts.
 */
package com.ss.android.ugc.aweme.hotsearch.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.feed.utils.FeedUtils
import com.ss.android.ugc.aweme.hotsearch.ab.HotLiveDescExperiment
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener
import com.ss.android.ugc.aweme.hotsearch.viewholder.BindableViewHolder
import com.ss.android.ugc.aweme.hotsearch.viewholder.HotTopViewHolder
import com.ss.android.ugc.aweme.hotsearch.viewholder.RankingListWordItemViewHolder
import com.ss.android.ugc.aweme.hotsearch.viewholder.RankingListWordItemViewHolderV2

open class RankingListWordAdapter(
    context: Context, private val listener: HotSearchItemListener<HotSearchItem>?,
    private val useAltDivider: Boolean) : BaseHotSearchAdapter<HotSearchItem>(context) {
  // 是否展示新热点样式
  private var isNewStyle: Boolean = ABMockManager.getInstance().getIntValue(
          HotLiveDescExperiment::class.java, true, "show_hot_and_live_desc_douyin", 31744, 0) == HotLiveDescExperiment.NEW_STYLE

  /**
   * isNewStyle is true only when the experiment value equals NEW_STYLE (1); any other value
   * selects the older holder and layout.
   */
  override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return if (isNewStyle) {
      RankingListWordItemViewHolderV2(LayoutInflater.from(parent.context).inflate(R.layout.hotsearch_item_ranking_list_word_v2,
              parent, false), listener)
    } else {
      RankingListWordItemViewHolder(LayoutInflater.from(parent.context).inflate(
          R.layout.hotsearch_item_ranking_list_word, parent, false), listener)
    }
  }

  override fun setItems(list: List<HotSearchItem>?) {
    super.setItems(list)
  }

  override fun createItem(): HotSearchItem {
    return HotSearchItem()
  }

  override fun getItemViewType(position: Int): Int {
    // adapter positions are shifted by one from item indexes
    if (position > 0 && position <= items.size) {
      // Example: position 3 reads items[2]; position 0 and positions past the list use the base
      // type.
      val hotSearchItem = items[position - 1]
      // -1: divider, -2: trending, -3: pinned top item
      if (hotSearchItem.hotValue == -1L)
        return -1
      else if (hotSearchItem.isTrending && !isNewStyle)
        return -2
      else if (hotSearchItem.isTop && isNewStyle)
        return -3
    }
    return super.getItemViewType(position)
  }

  /**
   * The type is derived again from the position at bind time, so it must match what
   * onCreateViewHolder built for that row.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemViewType = getItemViewType(position)
    // Only the pinned-top case returns early; divider and trending rows are bound here with the
    // item index and are then still passed to the base bind.
    when (itemViewType) {
      -1 -> (holder as BindableViewHolder<in HotSearchItem>).bind(getItem(position - 1), position - 1)
      -2 -> {
        (holder as BindableViewHolder<in HotSearchItem>).bind(getItem(position - 1), position - 1)
        // bindPosition receives the adapter position, while bind above received the item index.
        if (exposureEnabled)
          holder.bindPosition(position)
      }
      -3 -> {
        // Pinned-top rows bind through HotTopViewHolder with the item alone, no index, and skip
        // the base bind.
        if (isNewStyle) {
          (holder as HotTopViewHolder).bind(getItem(position - 1))
          return
        }
      }
    }
    super.onBindViewHolder(holder, position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Creation uses the same codes: -1 is a divider, -2 is the old-style holder on the trending
    // layout, and -3 is HotTopViewHolder only in the new style. Everything else, including -3 in
    // the old style, goes to the base.
    when (viewType) {
      -1 -> return createDivider(parent)
      -2 -> return RankingListWordItemViewHolder(LayoutInflater.from(
          parent.context).inflate(R.layout.hotsearch_item_ranking_list_word_trending, parent,
              false), listener)
      -3 -> if (isNewStyle) return HotTopViewHolder(LayoutInflater.from(
          parent.context).inflate(R.layout.hotsearch_item_ranking_list_word_hot_top, parent,
              false), listener)
    }
    return super.onCreateViewHolder(parent, viewType)
  }

  private fun createDivider(parent: ViewGroup): Divider {
    // useAltDivider is fixed at construction and selects one of two divider layouts.
    val layout = if (useAltDivider) R.layout.hotsearch_item_divider_alt else R.layout.hotsearch_item_divider
    return Divider(LayoutInflater.from(parent.context).inflate(layout, parent, false))
  }

  /**
   * Divider holder that shows the item's word as its title only when follow feed music is enabled
   * and the word is non-empty; otherwise the title text is left unchanged.
   */
  inner class Divider(view: View) : RecyclerView.ViewHolder(view), BindableViewHolder<HotSearchItem> {
    /**
     * The inflated layout must contain a TextView with id title, or the !! throws when the holder
     * is built.
     */
    private val titleView: TextView = view.findViewById<TextView>(R.id.title)!!

    init {
      // The cast requires the title's parent to be a LinearLayout; the left margin of 11 dp is
      // converted to pixels for the current display density.
      val titleLayoutParams = titleView.layoutParams as LinearLayout.LayoutParams
      titleLayoutParams.leftMargin = UIUtils.dip2Px(view.context, 11.0f).toInt()
      titleView.layoutParams = titleLayoutParams
    }

    override fun bind(data: HotSearchItem, position: Int) {
      if (FeedUtils.isFollowFeedMusicEnabled() && !TextUtils.isEmpty(data.word))
        titleView.text = data.word
    }

    /**
     * Dividers take no part in exposure tracking, so there is nothing to record.
     */
    override fun bindPosition(position: Int) {
    }

    fun setSelected(selected: Boolean) {
    }
  }
}
