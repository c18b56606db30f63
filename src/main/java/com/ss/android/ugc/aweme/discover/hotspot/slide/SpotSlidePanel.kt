/*
 * A view holder that shows a vertical, scrollable list of hot spot items on the hot spot detail
 * page; its init block finds the container and list views, attaches one vertical
 * LinearLayoutManager shared with SlideHotSpotListAdapter, and tints the overscroll edges.
 * SearchListHandler loads a list response into the adapter, then reads the main state to bring the
 * item above the current word to the top, and picks the first item when the fragment has no hot
 * search word. selectSpot updates the main view model before scrolling the item fully into view.
 * The more-container click and TrendingLogger share hasClickedMore: the click sets it, and the
 * logger reports click or slide and then clears it.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EdgeEffect
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.services.CommerceService
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotAbConfig
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailPageFragment
import com.ss.android.ugc.aweme.discover.hotspot.SpotBaseViewHolder
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import com.ss.android.ugc.aweme.main.service.ICommerceService
import com.ss.android.ugc.aweme.experiment.HotSpotSlidePanelAb

class SpotSlidePanel(parent: HotSpotDetailPageFragment,
                     itemView: View,
                     isEmbedded: Boolean = false) : SpotBaseViewHolder(
    itemView) {
    /**
     * Set in init from HotSpotSlidePanelAb.useSlidePanel().
     */
    var isEnabled = false
    /**
     * Read by MoreClickListener, which marks hasClickedMore only while this is false.
     */
    var isExpanded = false
    var isSliding = false
    private val rootView: ViewGroup
    private val recyclerView: RecyclerView
    /**
     * Gets the same layoutManager as recyclerView, so both resolve the same visible positions.
     */
    private val adapter: SlideHotSpotListAdapter
    private val layoutManager: LinearLayoutManager
    var parentFragment: HotSpotDetailPageFragment
    /**
     * Set by MoreClickListener and consumed by TrendingLogger, which logs "click" when it is true
     * and "slide" otherwise, then resets it to false.
     */
    var hasClickedMore = false
    /**
     * Assigned from the constructor argument in init.
     */
    private var isEmbedded = false

    override fun onBindView() {
        super.onBindView()
        refreshMoreTextView()
    }

    private fun getItemContext(): Context {
        return this.itemView.context
    }

    /**
     * Each bind installs a fresh MoreClickListener, replacing whatever listener more_container had
     * before.
     */
    private fun refreshMoreTextView() {
        val moreContainer = itemView.findViewById<LinearLayout>(
            R.id.more_container)
        moreContainer.setOnClickListener(
            MoreClickListener(
                this))
    }

    open fun shouldInterceptTouch(): Boolean {
        return true
    }

    fun onPanelStateChanged(newState: Boolean, fromCollapse: Boolean) {}

    // Scrolls the list so that the item with the given word becomes fully visible
    fun scrollIntoViewIfNeeded(word: String?) {
        if (word == null) return
        // Only completely visible positions count, so a half-shown target still triggers a scroll.
        // A target already between the two positions causes no scroll.
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val scrollToPos = adapter.items.indexOfFirst { item -> TextUtils.equals(item?.word, word) }
        // For a target above the visible range, this scrolls by the holder's top minus the
        // padding; for example, top -200 with paddingTop 0 scrolls by -200. If the holder isn't
        // attached, nothing scrolls.
        if (scrollToPos < firstVisible) {
            val holder = recyclerView.findViewHolderForAdapterPosition(
                scrollToPos)
            if (holder != null) {
                recyclerView.smoothScrollBy(0, holder.itemView.top - recyclerView.paddingTop,
                    AccelerateDecelerateInterpolator())
            }
        } else if (scrollToPos > lastVisible) {
            // This uses the target's holder when attached and scrolls by its overhang, else it
            // scrolls to the target's position. For example, bottom 1030 with height 1000 scrolls by 30.
            val holder = recyclerView.findViewHolderForAdapterPosition(
                scrollToPos)
            if (holder != null) {
                recyclerView.smoothScrollBy(0,
                    holder.itemView.bottom - recyclerView.height,
                    AccelerateDecelerateInterpolator())
            } else {
                recyclerView.smoothScrollToPosition(scrollToPos)
            }
        }
    }

    /**
     * Selection goes to the view model first, with an empty word when item.word is null. The
     * scroll that follows returns early on a null word.
     */
    fun selectSpot(item: HotSearchItem, visibleId: String) {
        mainViewModel().selectHotSpot(item.word ?: "", item, visibleId)
        scrollIntoViewIfNeeded(item.word)
    }

    // Puts the item just above the one with the given word at the top of the list
    fun scrollToWordAbove(word: String?) {
        // indexOfFirst gives -1 when no item matches, so toPos is -2 and the guard returns. A
        // match at index 0 gives -1 and also returns.
        val pos = adapter.items.indexOfFirst { item -> TextUtils.equals(item.word, word) }
        val toPos = pos - 1
        if (toPos < 0) return
        // Runs on the UI thread through a bolts Task. Offset 0 aligns the item's top with the
        // list's top; for example, a word at index 5 puts index 4 at the top.
        Task.call({
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                toPos, 0)
        }, Task.UI_THREAD_EXECUTOR)
    }

    // Reports show events for the items currently on screen
    fun logVisibleItems() {
        // Partly visible positions count here, unlike the completely visible ones used for
        // scrolling.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Every item is walked, but show events go out only for indices within first..last, and
        // only while the list isn't hidden.
        adapter.items.forEachIndexed { index, item ->
            if (!mainViewModel().isListHidden()) {
                if (index in firstVisible..lastVisible) {
                    EventLogger.logEvent("trending_topic_show",
                        SpotChangeCallBack
                            .buildEventParams(getItemContext(),
                                item))
                    EventLogger.logEvent("trending_words_show",
                        SpotChangeCallBack
                            .buildEventParams(getItemContext(),
                                item))
                    // Ad items also send a commerce show log with the ad's logExtra and
                    // creativeId; either may be null when adData is null.
                    if (item?.isAd == true) {
                        (CommerceService.createICommerceServicebyMonsterPlugin(false) as ICommerceService)
                            .sendAdLog("result_ad",
                                "show",
                                "relate_page",
                                item.adData?.logExtra,
                                item.adData?.creativeId,
                                null,
                                getItemContext())
                    }
                }
                // Runs once per iteration whenever the list isn't hidden, whether or not the item
                // is visible.
                adapter.resetSentMobState()
            }
        }
    }

    /**
     * ClickAgent records the click, then the view model shows the slide.
     */
    class MoreClickListener(private val panel: SpotSlidePanel) : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            panel.mainViewModel().showSlide()
            if (!panel.isExpanded) {
                panel.hasClickedMore = true
            }
        }
    }

    /**
     * Handles a list response in three steps: it loads the items into the adapter, positions the
     * list from the main state through the subscriber's withState, and switches to the first item
     * when the fragment param has no hot search word and the list is non-empty.
     */
    class SearchListHandler(private val panel: SpotSlidePanel) : Function2<IdentitySubscriber,
        HotSearchListResponse, Unit> {
        override fun invoke(lifeCycle: IdentitySubscriber, searchListResponse: HotSearchListResponse) {
            val list = searchListResponse.data.list
            panel.adapter.loadData(list)
            lifeCycle.withState(panel.mainViewModel(), StateObserver())
            // Without a requested hot search word, start with the first item of the list
            if (TextUtils.isEmpty(panel.parentFragment.param.hotSearch) && list.isNotEmpty()) {
                val item = list[0]
                panel.mainViewModel().switchSpot(item.word, item)
            }
        }

        /**
         * When the current spot has a parent word, the item above that parent goes to the top;
         * otherwise the item above the current spot word does.
         */
        private inner class StateObserver : Function1<HotSpotMainState, Unit> {
            override fun invoke(state: HotSpotMainState) {
                if (state.curSpot?.parentWord != null) {
                    panel.scrollToWordAbove(state.curSpot?.parentWord?.word)
                } else {
                    panel.scrollToWordAbove(state.curSpotWord)
                }
            }
        }
    }

    /**
     * Builds trending params from whether the shown spot is trending and sets action_type from
     * hasClickedMore. It then clears the flag, so the next log without a click reports slide.
     */
    class TrendingLogger(private val panel: SpotSlidePanel) : Function1<HotSpotMainState, Unit> {
        override fun invoke(state: HotSpotMainState) {
            val params = SpotChangeCallBack.buildTrendingParams(panel.itemView.context,
                state.curShowSpot?.isTrending)
            params["action_type"] = if (panel.hasClickedMore) "click" else "slide"
            EventLogger.logEvent("click_more_trending", params)
            panel.hasClickedMore = false
        }
    }

    /**
     * The recycler view gets its layout manager before the adapter is attached. The adapter is
     * then handed the same instance again, read back from the recycler view.
     */
    init {
        this.parentFragment = parent
        this.isEmbedded = isEmbedded
        this.isEnabled = HotSpotSlidePanelAb.useSlidePanel()
        // These casts throw ClassCastException if the layout holds views of other types under
        // these ids.
        rootView = itemView.findViewById<View>(R.id.hot_spot_slide_rootview) as SlideRecyclerViewContainer
        recyclerView = itemView.findViewById<View>(R.id.hot_spot_slide_recyclerview) as SlideRecyclerView
        adapter = SlideHotSpotListAdapter(this)
        layoutManager = LinearLayoutManager(itemView.context,
            RecyclerView.VERTICAL,
            false)
        recyclerView.layoutManager = layoutManager
        adapter.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Replaces the default overscroll glow with one colored from hot_spot_edge_effect.
        // EdgeEffect.setColor exists only from Lollipop, which is why the version is checked.
        recyclerView.setEdgeEffectFactory(object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(recyclerView: RecyclerView,
                                          direction: Int): EdgeEffect {
                val safeEdgeEffect = EdgeEffect(recyclerView.context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) safeEdgeEffect.color = rootView.resources.getColor(
                    R.color.hot_spot_edge_effect)
                return safeEdgeEffect
            }
        })

        // Under the emphasize style, the panel title is set to hot_spot_panel_title, but only
        // while the fragment is attached to an activity.
        if (HotSpotAbConfig.isEmphasizeStyleEnabled()) {
            parentFragment.activity?.let {
                itemView.findViewById<TextView>(R.id.hot_panel_title)?.text = it.resources.getString(
                    R.string.hot_spot_panel_title)
            }
        }
    }
}
