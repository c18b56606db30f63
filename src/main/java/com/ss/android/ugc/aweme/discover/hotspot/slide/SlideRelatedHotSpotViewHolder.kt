/*
 * A RecyclerView row that shows one related hot-search word with its event date, and highlights
 * itself when that word is the host activity's current word. The nested factory inflates the row
 * and builds the holder. Construction wires the click, which forwards the bound item to the
 * SpotItemCallback and logs a click, and subscribes to current-word changes on the host
 * FragmentActivity. bind stores the item, fills the texts and sets the background from the
 * activity's current and parent word; later word changes rerun updateBackground through the
 * observer.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.hotspot.SpotCurWordChangeCallBack
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotListHelper
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import kotlin.TypeCastException

class SlideRelatedHotSpotViewHolder(itemView: View, @JvmField val listener: SpotItemCallback) :
        RecyclerView.ViewHolder(itemView) {

    lateinit var rootView: RelativeLayout
    lateinit var chooseView: View
    lateinit var titleView: DmtTextView
    lateinit var timeView: DmtTextView

    /**
     * Stays null until bind gets a non-null item, so clicks and show logging do nothing before
     * then.
     */
    @JvmField
    var hotSearchItem: HotSearchItem? = null

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val factory = ViewHolderFactory()
    }

    init {
        rootView = itemView.findViewById(R.id.spot_root_view)
        chooseView = itemView.findViewById(R.id.video_cover_choose)
        titleView = itemView.findViewById(R.id.tv_spot_title)
        timeView = itemView.findViewById(R.id.tv_spot_time)

        itemView.setOnClickListener {
            // When PatchProxy reports the call as supported, the click body is skipped entirely.
            if (PatchProxy.proxy(arrayOf(it), this, quickRedirect, false, 85708).isSupported) {
                return@setOnClickListener
            }
            ClickAgent.onClick(it)
            // The listener gets adapterPosition at click time, not the position at bind.
            hotSearchItem?.let {
                listener.onItemAction(it, adapterPosition, itemView)
                EventLogger.onEvent(
                        "trending_topic_click",
                        SpotChangeCallBack.buildEventParams(itemView.context, it)
                )
            }
        }

        // Construction fails unless the row's context resolves to a FragmentActivity; a null
        // result throws the TypeCastException below.
        val activity = ViewUtils.getActivity(itemView.context) as FragmentActivity?
        if (activity != null) {
            SpotCurWordChangeCallBack.observeCurWord(
                    activity,
                    activity
            ) { hotSpotWord ->
                if (PatchProxy.proxy(arrayOf(hotSpotWord), this, quickRedirect, false, 85709).isSupported) {
                    return@observeCurWord
                }
                // The parent word is read fresh on each change, so the highlight always compares
                // against the latest pair.
                val parentWord = SpotCurWordChangeCallBack.getParentWord(activity)
                updateBackground(hotSpotWord, parentWord)
            }
        } else {
            throw TypeCastException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")
        }
    }

    /** Shows the related word and when its event was; a null item leaves the row as it was. */
    fun bind(item: HotSearchItem?) {
        if (item == null) {
            return
        }
        hotSearchItem = item
        titleView.text = item.word
        // Event time is in seconds.
        timeView.text = HotSpotListHelper.formatDateLabel(itemView.context, (item.eventTime ?: 0L) * 1000L)
        // Unlike init, this cast is not nullable, so a missing activity throws here.
        val activity = ViewUtils.getActivity(itemView.context) as FragmentActivity
        updateBackground(SpotCurWordChangeCallBack.getCurWord(activity), SpotCurWordChangeCallBack.getParentWord(activity))
    }

    /** The row came into view: its word's show is logged. */
    fun onShow() {
        hotSearchItem?.let {
            EventLogger.onEvent("trending_topic_show", SpotChangeCallBack.buildEventParams(itemView.context, it))
        }
    }

    /**
     * Examples: with an item of word "A" and parent "P", current ("A", "P") highlights via the
     * first check. Current ("A", empty) highlights only if the item's own parent word is "A".
     * Current ("A", "Q") stays normal.
     */
    fun updateBackground(hotSpotWord: String?, hotSpotParentWord: String?) {
        if (PatchProxy.proxy(arrayOf(hotSpotWord, hotSpotParentWord), this, quickRedirect, false, 85717).isSupported) {
            return
        }
        // Highlighted when the item matches the current word and its parent word,
        // or, without a current parent word, when the item's parent word is the current word.
        var isCurrentHot = false
        hotSearchItem?.let {
            // Requiring a non-empty parent keeps a missing parent from matching a missing item
            // parent through TextUtils.equals(null, null).
            if (TextUtils.equals(it.word, hotSpotWord)
                    && TextUtils.equals(it.parentWord?.word, hotSpotParentWord)
                    && !TextUtils.isEmpty(hotSpotParentWord)
            ) {
                isCurrentHot = true
            }
        }
        // Only reached when no current parent word exists; the item's parent word is then compared
        // with the current word itself.
        if (!isCurrentHot && TextUtils.equals(hotSearchItem?.word, hotSpotWord)
                && TextUtils.equals(hotSearchItem?.parentWord?.word, hotSpotWord)
                && TextUtils.isEmpty(hotSpotParentWord)
        ) {
            isCurrentHot = true
        }
        if (isCurrentHot) {
            rootView.setBackgroundResource(R.drawable.bg_related_hot_spot)
        } else {
            rootView.setBackgroundResource(R.drawable.bg_related_hot_spot_normal)
        }
    }

    class ViewHolderFactory {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        fun create(parent: ViewGroup, listener: SpotItemCallback): SlideRelatedHotSpotViewHolder {
            // A supported PatchProxy result is returned as the holder in place of a new one.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parent, listener), this, quickRedirect, false, 85710)
            if (result.isSupported) {
                return result.result as SlideRelatedHotSpotViewHolder
            }

            // attachToRoot is false because RecyclerView attaches item views itself.
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_related_slide_hot_spot, parent, false)

            return SlideRelatedHotSpotViewHolder(itemView, listener)
        }
    }
}
