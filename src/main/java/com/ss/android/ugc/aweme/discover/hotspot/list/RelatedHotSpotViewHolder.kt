/*
 * Displays one related hot-search word as a timeline row with a dot, a time label, a title and a
 * video count. bind stores the item and fills the text. updateHighlight styles the row as selected
 * when the item matches the current and parent words held per activity by
 * SpotCurWordChangeCallBack. While attached, the row observes that activity's current-word
 * LiveData so the highlight follows later changes. A tap forwards the bound item to the
 * ItemClickListener and logs a click event.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.hotspot.SpotCurWordChangeCallBack
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotListHelper
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class RelatedHotSpotViewHolder(itemView: View, val listener: ItemClickListener)
    : RecyclerView.ViewHolder(itemView) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun create(parent: ViewGroup, listener: ItemClickListener): RelatedHotSpotViewHolder {
            val result = PatchProxy.proxy(arrayOf(parent, listener), this, changeQuickRedirect,
                    false, 85625)
            return if (result.isSupported) {
                result.result as RelatedHotSpotViewHolder
            } else {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_related_hotspot_word, parent,
                        false)
                RelatedHotSpotViewHolder(view, listener)
            }
        }
    }



    /**
     * Views are looked up once per holder; topLine and bottomLine are shown or hidden by the
     * adapter.
     */
    val circle = itemView.findViewById<ImageView>(R.id.circle)
    val spotTime = itemView.findViewById<DmtTextView>(R.id.tv_spot_time)
    val spotTitle = itemView.findViewById<DmtTextView>(R.id.tv_spot_title)
    val spotCount = itemView.findViewById<DmtTextView>(R.id.tv_spot_count)
    val container = itemView.findViewById<LinearLayout>(R.id.ll_container)
    val topLine = itemView.findViewById<ImageView>(R.id.topLine)
    val bottomLine = itemView.findViewById<ImageView>(R.id.bottomLine)

    /**
     * Null until the first non-null bind. The click handler and updateHighlight read it.
     */
    var item: HotSearchItem? = null

    init {
        itemView.setOnClickListener(object : View.OnClickListener {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 85623).isSupported) {
                    return
                }
                ClickAgent.onClick(v)
                // A tap before any bind does nothing. Position is always passed as 0.
                item?.let {
                    listener.onItemClick(it, 0, itemView)
                    EventLogger.logEvent("trending_topic_click",
                        SpotChangeCallBack.buildEventParams(itemView.context, it))
                }
            }

        })
        // The row's context must resolve to a FragmentActivity, or the cast throws; that activity
        // scopes both the LiveData and its observer.
        val activity = ViewUtils.findActivity(itemView.context) as FragmentActivity
        // Each holder observes while its row is attached to a window, so rows of a closed list are
        // let go; the parent word is read again at every change.
        val observer = Observer<String> { updateHighlight(it, SpotCurWordChangeCallBack.getParentWord(activity)) }
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                SpotCurWordChangeCallBack.getCurWordLiveData(activity).observe(activity, observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                SpotCurWordChangeCallBack.getCurWordLiveData(activity).removeObserver(observer)
            }
        })
    }

    fun bind(item: HotSearchItem?) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 85627).isSupported
                || item == null) {
            return
        }
        this.item = item
        // The video count is formatted into a string resource.
        spotCount.text = itemView.context.getString(R.string.related_hot_spot_video_count, item.videoCount)
        spotTitle.text = item.word
        // Event time is in seconds
        spotTime.text = HotSpotListHelper.formatDateLabel(itemView.context, (item.eventTime ?: 0L) * 1000L)
        // Reads the current state directly so that a recycled row is repainted for its new item
        // without waiting for a word change.
        val activity = ViewUtils.findActivity(itemView.context) as FragmentActivity
        updateHighlight(SpotCurWordChangeCallBack.getCurWord(activity),
                SpotCurWordChangeCallBack.getParentWord(activity))
    }

    /**
     * Sets both the highlighted and the plain style in full, with background, dot image, dot
     * alpha, time color and bold, so a recycled row never keeps the previous item's look.
     */
    fun updateHighlight(curWord: String?, parentWord: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(curWord, parentWord), this, changeQuickRedirect,
                false, 85628).isSupported) {
            return
        }
        // There are two matches. With a non-empty parent word, the item's word must equal curWord
        // and its own parent word must equal parentWord. With no parent word, the item's word and
        // its parent word must both equal curWord. For example, curWord X, parentWord null, and an
        // item whose word and parent word are both X gives a highlight.
        val itemParentWord = item?.parentWord?.word
        // Highlighted when this item matches the current word and its parent word
        if ((TextUtils.equals(item?.word, curWord)
                && TextUtils.equals(itemParentWord, parentWord)
                        && !TextUtils.isEmpty(parentWord)) ||
                (TextUtils.equals(item?.word, curWord)
                        && TextUtils.equals(itemParentWord, curWord)
                        && TextUtils.isEmpty(parentWord))) {
            container.setBackgroundResource(R.drawable.bg_spot_word_select)
            circle.setImageResource(R.drawable.related_spot_circle_select)
            circle.alpha = 1f
            spotTime.setTextColor(ContextCompat.getColor(itemView.context, R.color.related_hot_spot_highlight))
            spotTime.getPaint().setFakeBoldText(true)
        } else {
            container.setBackgroundColor(Color.TRANSPARENT)
            circle.setImageResource(R.drawable.related_spot_circle)
            circle.alpha = 0.9f
            spotTime.setTextColor(ContextCompat.getColor(itemView.context, R.color.related_hot_spot_no_highlight))
            spotTime.getPaint().setFakeBoldText(false)
        }
    }


}
