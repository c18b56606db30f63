/*
 * Builds and drives the "show more" row at the end of the related-words list. create inflates a
 * layout chosen by view type, and the click listener set up in init passes the tap to the
 * ShowMoreCallback it was given and then hides the row.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class RelatedHotSpotMoreViewHolder(itemView: View, showMoreCallback: ShowMoreCallback)
    : RecyclerView.ViewHolder(itemView) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Type 0 and any unknown type use the layout named for Chinese, and type 1 uses the one
         * named for English; the adapter always passes 0.
         */
        private fun getLayoutRes(viewType: Int): Int {
            return when (viewType) {

                0 -> R.layout.itme_related_hotspot_more_chinese
                1 -> R.layout.itme_related_hotspot_more_english
                else -> R.layout.itme_related_hotspot_more_chinese
            }
        }

        fun create(parent: ViewGroup, showMoreCallback: ShowMoreCallback,
                   viewType: Int): RelatedHotSpotMoreViewHolder {
            val result = PatchProxy.proxy(arrayOf(parent, showMoreCallback, Integer.valueOf(viewType)), this,
                    changeQuickRedirect, false, 85622)
            if (result.isSupported) {
                return result.result as RelatedHotSpotMoreViewHolder
            }
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(getLayoutRes(viewType), parent,
                    false)
            return RelatedHotSpotMoreViewHolder(
                    view, showMoreCallback)
        }
    }

    init {
        itemView.setOnClickListener(object: View.OnClickListener {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 85621).isSupported) {
                    return
                }
                ClickAgent.onClick(v)
                // The callback runs before the row hides itself, so the list is already expanded
                // when the row disappears; GONE hides it at once instead of waiting for the
                // adapter's removal.
                showMoreCallback.onShowMore()
                itemView.visibility = View.GONE
            }

        })
    }
}
