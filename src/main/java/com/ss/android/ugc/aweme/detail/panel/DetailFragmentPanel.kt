package com.ss.android.ugc.aweme.detail.panel

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.commerce.sdk.hostimpl.video.VideoApi
import com.ss.android.ugc.aweme.common.listview.AwemeListView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The pager of a detail page: its videos a screen each, swiped up and down (the feed pager of
 * BaseListFragmentPanel). The page that is selected is the activity's current aweme
 * (AwemeChangeCallBack); nearing the end of a list that has more asks for the next page
 * (onLoadMore). The page fragment attaches it and hands on its lifecycle.
 */
open class DetailFragmentPanel : BaseListFragmentPanel(), AwemeListView {
    var detailParam: FeedParam = FeedParam()
        set(value) {
            field = value
            feedParams = value
        }
    val awemeItems: MutableList<Aweme> = ArrayList()
    var hasMore = false
        private set
    private var loadingView: View? = null
    private var loading: Disposable? = null
    /** Whether a mix's videos play on one after another here, and whether its guide may show and has. */
    var mixPlayEnabled = true
    var guideEnabled = true
    var guideShown = false
    /** How many videos the next page asks for (0: the list's own page size). */
    var loadMoreCount = 0

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        loadingView = view.findViewById(R.id.detail_loading)
        setupTouchListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loading?.dispose()
        loadingView = null
    }

    /** Finds the page's touch strip (R.id.detail_touch_layout); pages without one leave it null. */
    open fun setupTouchListener() {
        touchLayout = fragment?.view?.findViewById(R.id.detail_touch_layout)
    }

    /** Whether the page plays a mix's videos on one after another; only a mix's page does. */
    open fun isMixPlayable(): Boolean = false

    /** Whether the mix guide is offered; only a mix's page does. */
    open fun isMixGuideVisible(): Boolean = false

    fun currentAweme(): Aweme? = awemeItems.getOrNull(currentIndex)

    fun currentVideoHolder(): VideoViewHolder? = feedAdapter?.getPageAt(currentIndex) as VideoViewHolder?

    /** Makes the page at position the current one (as a settled swipe does). */
    fun selectPage(position: Int) {
        if (position in awemeItems.indices) pager?.setCurrentItem(position, false)
    }

    override fun onSelectionChanged() {
        val position = pager?.currentItem ?: return
        AwemeChangeCallBack.notifyAwemeChanged(activity as FragmentActivity?, awemeItems.getOrNull(position))
        if (hasMore && position >= awemeItems.size - 2) onLoadMore()
    }

    /**
     * Asks for the video the page was opened with (detailParam.aid), after those shown: from the
     * app's cache, else from the server. A list that has pages of its own says how to ask for them.
     */
    open fun onLoadMore() {
        val aid = detailParam.aid ?: return
        if (awemeItems.any { it.aid == aid }) return
        val cached = AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false).mainAwemeService.getAwemeById(aid)
        if (cached != null) {
            updateList(awemeItems + cached, false)
            return
        }
        showLoading()
        loading?.dispose()
        loading = VideoApi.api.getVideosDetail(aid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateList(awemeItems + it.awemes.orEmpty(), false) }, {
                loadingView?.visibility = View.GONE
                Log.w("DetailFragmentPanel", "getVideosDetail failed for $aid", it)
            })
    }

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun updateList(list: List<Aweme>, hasMore: Boolean) {
        // A list that grew keeps the page shown; any other starts at its first page.
        val grown = awemeItems.isNotEmpty() && list.size >= awemeItems.size &&
            awemeItems.indices.all { list[it] === awemeItems[it] }
        val added = if (grown) list.subList(awemeItems.size, list.size).toList() else list
        setList(list, hasMore)
        if (grown) appendItems(added) else replaceItems(list)
    }

    override fun replaceList(list: List<Aweme>, hasMore: Boolean) {
        setList(list, hasMore)
        replaceItems(list)
    }

    private fun setList(list: List<Aweme>, hasMore: Boolean) {
        loadingView?.visibility = View.GONE
        awemeItems.clear()
        awemeItems.addAll(list)
        this.hasMore = hasMore
    }
}
