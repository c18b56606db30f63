/*
 * Builds and binds the rows of one hot-search item's related-words list, passing the given
 * SpotItemCallback to each word row. View type 0 becomes a show-more row wired to
 * RelatedExpandListener, which expands the list in place, and every other type becomes a word row.
 * Only type-1 rows get data here, and a word row's onShow runs each time it attaches to the
 * window.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.list.BaseRelatedHotSpotAdapter
import com.ss.android.ugc.aweme.discover.hotspot.list.RelatedHotSpotMoreViewHolder
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class SlideRelatedHotSpotAdapter(item: HotSearchItem, val mListener: SpotItemCallback
) : BaseRelatedHotSpotAdapter(item) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, patchRedirect, false, 85705)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        when (viewType) {
            0 -> return createMoreViewHolder(parent)

            // Type 1 and any other non-zero type build the same word-row holder.
            1 -> return SlideRelatedHotSpotViewHolder.factory.create(parent, mListener)

            else -> return SlideRelatedHotSpotViewHolder.factory.create(parent, mListener)
        }
    }

    private fun createMoreViewHolder(parent: ViewGroup): RelatedHotSpotMoreViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent), this, patchRedirect, false, 85706)
        if (result.isSupported) {
            return result.result as RelatedHotSpotMoreViewHolder
        }
        // A tap on this row moves hiddenWords into visibleWords through RelatedExpandListener.
        return RelatedHotSpotMoreViewHolder.create(parent, RelatedExpandListener(this), 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, position), this, patchRedirect, false, 85704).isSupported) {
            return
        }
        val type = getItemViewType(position)
        // Only type 1 is bound, using visibleWords[position]; other rows get no data. If
        // visibleWords is null, bind receives null.
        when (type) {
            1 -> {
                (holder as SlideRelatedHotSpotViewHolder).bind(visibleWords?.get(position))
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any>(holder), this, patchRedirect, false, 85707).isSupported) {
            return
        }
        // The base call runs first. onShow then fires on every attach, including rows scrolled
        // back into view.
        super.onViewAttachedToWindow(holder)
        if (holder is SlideRelatedHotSpotViewHolder) {
            holder.onShow()
        }
    }

    companion object {
        // Robust hot-fix redirect
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
