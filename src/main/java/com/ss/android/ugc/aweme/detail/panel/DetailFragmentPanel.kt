package com.ss.android.ugc.aweme.detail.panel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.listview.AwemeListView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.BaseFeedPanelFragment
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack

/**
 * The pager of a detail page: its videos a screen each, swiped up and down. The page that settles
 * is the activity's current aweme (AwemeChangeCallBack); nearing the end of a list that has more
 * asks for the next page (onLoadMore). The page fragment attaches it and hands on its lifecycle.
 */
open class DetailFragmentPanel : BaseFeedPanelFragment(), AwemeListView {
    var detailParam: FeedParam = FeedParam()
    val awemeItems: MutableList<Aweme> = ArrayList()
    var currentIndex = -1
        private set
    var hasMore = false
        private set
    private var listView: RecyclerView? = null
    private var loadingView: View? = null
    private val pageAdapter = PageAdapter()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        loadingView = view.findViewById(R.id.detail_loading)
        val list = view.findViewById<RecyclerView>(R.id.detail_list)
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        list.adapter = pageAdapter
        PagerSnapHelper().attachToRecyclerView(list)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) selectPage(position)
            }
        })
        listView = list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
        loadingView = null
    }

    fun currentAweme(): Aweme? = awemeItems.getOrNull(currentIndex)

    fun currentVideoHolder(): VideoViewHolder? =
        listView?.findViewHolderForAdapterPosition(currentIndex) as VideoViewHolder?

    /** Makes the page at position the current one (as a settled swipe does). */
    fun selectPage(position: Int) {
        if (position == currentIndex || position !in awemeItems.indices) return
        currentIndex = position
        listView?.scrollToPosition(position)
        AwemeChangeCallBack.notifyAwemeChanged(activity as FragmentActivity?, awemeItems[position])
        if (hasMore && position >= awemeItems.size - 2) onLoadMore()
    }

    /** Asks for the page of videos after the last one; the list that has one says how. */
    open fun onLoadMore() {}

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun updateList(list: List<Aweme>, hasMore: Boolean) {
        setList(list, hasMore)
        // A grown list keeps the page shown; the first list shown starts at its first page.
        if (currentIndex < 0) selectPage(0)
    }

    override fun replaceList(list: List<Aweme>, hasMore: Boolean) {
        setList(list, hasMore)
        currentIndex = -1
        selectPage(0)
    }

    private fun setList(list: List<Aweme>, hasMore: Boolean) {
        loadingView?.visibility = View.GONE
        awemeItems.clear()
        awemeItems.addAll(list)
        this.hasMore = hasMore
        pageAdapter.notifyDataSetChanged()
    }

    private inner class PageAdapter : RecyclerView.Adapter<VideoViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder = VideoViewHolder.create(parent)

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) = holder.bind(awemeItems[position])

        override fun getItemCount(): Int = awemeItems.size
    }
}
