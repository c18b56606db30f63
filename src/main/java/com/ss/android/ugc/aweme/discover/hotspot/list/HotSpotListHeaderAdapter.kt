/*
 * Shows hot search items in a RecyclerView, one text row per item, and turns taps into spot
 * selection on the owning dialog. Data flows from the items setter to getItemCount and
 * onBindViewHolder. Each holder's bind fills the text, installs a click listener and logs a
 * one-time show event. A tap goes from HeaderItemClickListener to the OnItemClickListener made in
 * onCreateViewHolder, which logs a click event and calls fragment.selectSpot. Every method first
 * calls PatchProxy with its own patchRedirect and numeric id, and when the result is supported
 * that result replaces the method's normal work.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class HotSpotListHeaderAdapter(
    val fragment: HotSpotListDialog,
    val viewModel: HotSpotMainViewModel
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Every replacement of the list is followed by a full redraw.
     */
    var items:List<HotSearchItem> = emptyList()
        set(list) {
            // When the proxy reports the call as supported, the setter body is skipped, so the
            // list is neither replaced nor redrawn.
            if (PatchProxy.proxy(arrayOf(list), this, patchRedirect, false, 85572).isSupported) {
                return
            }
            field = list
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // When the proxy result is supported, its value is cast to a view holder and returned, so
        // no layout is inflated.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parent, viewType), this, patchRedirect, false, 85570)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        return HeaderViewHolder.create(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_private_rank, parent, false),
            object : OnItemClickListener {

                // This instance field is separate from the companion patchRedirect and starts as
                // null.
                var patchRedirect:ChangeQuickRedirect? = null

                override fun onItemClick(item: HotSearchItem, position: Int) {
                    if(!PatchProxy.proxy(arrayOf(item, position), this, patchRedirect, false, 85567).isSupported) {
                        if(!viewModel.isClickLogSuppressed())
                            // The logged rank is one-based, so the row at position 0 is reported
                            // as rank 1.
                            EventLogger.onEvent(
                                "trending_topic_click",
                                SpotChangeCallBack.buildEventParams(
                                    parent.context,
                                    item,
                                    position + 1
                                )
                            )
                        // The spot is selected whether or not the click log was suppressed.
                        fragment.selectSpot(item)
                    }
                }
            }
        )
    }

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 85571)
        return if (result.isSupported) {
            result.result as Int
        } else {
            // The row count follows items, so an empty list shows no rows.
            items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder. Indexing relies on
        // getItemCount matching items.size.
        if(!PatchProxy.proxy(arrayOf(holder, position), this, patchRedirect, false, 85568).isSupported) {
            (holder as HeaderViewHolder).bind(items[position], position)
        }
    }


    class HeaderViewHolder(itemView: View,
                           private val listener: OnItemClickListener): RecyclerView.ViewHolder(itemView) {

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
            fun create(itemView: View, listener: OnItemClickListener): HeaderViewHolder {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf(itemView, listener), this, patchRedirect, false, 85564)
                return if(result.isSupported) {
                    result.result as HeaderViewHolder
                } else {
                    HeaderViewHolder(itemView, listener)
                }
            }
        }

        /**
         * The view is looked up once per holder, so the inflated layout must contain
         * tv_spotlist_header.
         */
        val textView: TextView = itemView.findViewById(R.id.tv_spotlist_header)

        /**
         * A new listener is made on every bind and holds that bind's item and position. A click
         * therefore reports the position the row had when it was last bound.
         */
        private class HeaderItemClickListener(
            private val holder: HeaderViewHolder,
            private val item: HotSearchItem,
            private val position: Int
        ) : View.OnClickListener {

            companion object {
                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null
            }
            override fun onClick(view:View) {
                if(!PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 85565).isSupported) {
                    // The click agent is told of the click before it is forwarded to the adapter's
                    // listener.
                    ClickAgent.onClick(view)
                    holder.listener.onItemClick(item, position)
                }
            }

        }

        fun bind(item: HotSearchItem, position:Int) {
            if(!PatchProxy.proxy(arrayOf(item, Integer.valueOf(position)), this, patchRedirect, false, 85566).isSupported) {
                // Words longer than ten characters are cut to nine plus an ellipsis.
                textView.text = if ((item.word?.length ?: 0) <= 10) {
                    // A null word counts as length zero and is set as is. A 12-character word
                    // shows its first 9 characters plus "...".
                    item.word
                } else {
                    "${item.word!!.subSequence(0, 9)}..."
                }
                itemView.setOnClickListener(
                    HeaderItemClickListener(
                        this,
                        item,
                        position
                    )
                )
                // The flag lives on the item, so the show event fires once per item object, not
                // once per bind when rows are rebound after scrolling.
                if(!item.hasSentMob) {
                    // The flag is set before logging, so the event is not sent again if bind runs
                    // for this item later.
                    item.hasSentMob = true
                    EventLogger.onEvent(
                        "trending_topic_show",
                        SpotChangeCallBack.buildEventParams(itemView.context, item, position + 1)
                    )


                }
            }
        }
    }

    /**
     * The anonymous object in onCreateViewHolder implements this and receives the zero-based
     * adapter position.
     */
    interface OnItemClickListener  {
        fun onItemClick(item: HotSearchItem, position:Int)
    }


}
