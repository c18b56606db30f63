/*
 * Shows a hot-search item's related words as a vertical list of word rows followed by a single
 * "show more" row that reveals the hidden words. The base adapter holds the item plus its
 * visibleWords and hiddenWords lists. onCreateViewHolder picks a row type, and onBindViewHolder
 * fills a word row and sets its connector lines. Tapping the more row runs ExpandWordsCallback,
 * which moves the hidden words into the visible list and marks the item expanded. Each word row
 * that attaches to the window logs a show event.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class RelatedHotSpotAdapter(item: HotSearchItem, val listener: ItemClickListener)
    : BaseRelatedHotSpotAdapter(item) {

    /**
     * Expands the list in place. It appends every hidden word after the current visible ones, then
     * reports the more row as removed from the position those words pushed it to.
     */
    class ExpandWordsCallback(private val adapter: RelatedHotSpotAdapter)
        : ShowMoreCallback {
        override fun onShowMore() {
            // When a patch is registered through changeQuickRedirect for this call's id,
            // PatchProxy reports isSupported and this body is skipped; in onCreateViewHolder the
            // patch's result is returned instead.
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                    85616).isSupported) {
                return
            }
            // Example: 3 visible and 5 hidden words give start 3. Rows 3 to 7 are inserted, and
            // the more row, which sat at 3, is reported removed at 8.
            val start = adapter.visibleWords.size
            adapter.visibleWords.addAll(adapter.hiddenWords)
            adapter.notifyItemRangeInserted(start, adapter.hiddenWords.size)
            adapter.notifyItemRangeRemoved(start + adapter.hiddenWords.size, 1)
            // Read by onBindViewHolder so that the last word row drops its bottom line once
            // nothing is left to reveal.
            adapter.item.expandedRelatedWords = true
        }

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect,
                false, 85617).isSupported) {
            return
        }
        // Only view type 1 rows are word rows; the more row needs no binding here.
        if (getItemViewType(position) == 1) {
            (holder as RelatedHotSpotViewHolder).bind(visibleWords?.get(position))
            // Both lines are reset to visible first because holders are recycled and may still
            // carry INVISIBLE from an earlier position.
            ViewUtils.setVisibility(holder.topLine, View.VISIBLE)
            ViewUtils.setVisibility(holder.bottomLine, View.VISIBLE)
            // The first row has no line above it.
            if (position == 0) {
                ViewUtils.setVisibility(holder.topLine, View.INVISIBLE)
            }
            // The last visible row keeps its bottom line while a more row still follows it. With 3
            // visible and 2 hidden words, not expanded, row 2 keeps the line; after expanding, the
            // new last row (4) hides it.
            if (position == visibleWords.size - 1 && item.expandedRelatedWords) {
                ViewUtils.setVisibility(holder.bottomLine, View.INVISIBLE)
            }
            // When there were never hidden words, the last row hides its line as well.
            if (hiddenWords.size == 0 && position == visibleWords.size - 1) {
                ViewUtils.setVisibility(holder.bottomLine, View.INVISIBLE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf(parent, Integer.valueOf(viewType)), this, changeQuickRedirect,
                false, 85618)
        return if (result.isSupported) {
            result.result as RecyclerView.ViewHolder
        } else when (viewType) {
            0 -> {
                val moreResult = PatchProxy.proxy(arrayOf<Any>(parent), this, changeQuickRedirect,
                        false, 85619)
                if (moreResult.isSupported) {
                    moreResult.result as RelatedHotSpotMoreViewHolder
                } else {
                    RelatedHotSpotMoreViewHolder.create(parent, ExpandWordsCallback(this), 0)
                }
            }
            1 -> RelatedHotSpotViewHolder.create(parent, listener)
            else -> RelatedHotSpotViewHolder.create(parent, listener)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any>(holder), this, changeQuickRedirect, false,
                85620).isSupported) {
            return
        }
        super.onViewAttachedToWindow(holder)
        // Logged on every attach, so a word row that scrolls out and back in is counted again. The
        // holder's own changeQuickRedirect and id gate only this logging.
        if (holder is RelatedHotSpotViewHolder) {
            if (!PatchProxy.proxy(arrayOf<Any>(), holder, RelatedHotSpotViewHolder.changeQuickRedirect,
                    false, 85626).isSupported) {
                EventLogger.logEvent("trending_topic_show",
                    SpotChangeCallBack.buildEventParams(holder.itemView.context, holder.item))
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
