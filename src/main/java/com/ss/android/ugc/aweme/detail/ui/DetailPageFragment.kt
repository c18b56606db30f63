package com.ss.android.ugc.aweme.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.uikit.base.AbsFragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.FeedParam
import org.greenrobot.eventbus.EventBus

/**
 * The page of a detail activity: its parameters (the "feed_param" argument) and the pager panel
 * that shows its videos, a part of the page that lives the page's lifecycle. Subclasses give their own panel and may listen on the event bus.
 */
open class DetailPageFragment : AbsFragment() {
    var param: FeedParam = FeedParam()

    val detailPanel: DetailFragmentPanel by lazy(LazyThreadSafetyMode.NONE) { createPanel() }

    /** What loads the page's list: its panel, whose items the services count. */
    val mOperator: DetailFragmentPanel get() = detailPanel

    /** The page's back button, where it has one. */
    var mBackView: View? = null

    protected open fun createPanel(): DetailFragmentPanel = DetailFragmentPanel()

    open fun isRegisterEventBus(): Boolean = false

    /** Back leaves the page. */
    open fun onBackPressed() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(DetailActivity.EXTRA_FEED_PARAM) as? FeedParam)?.let { param = it }
        if (isRegisterEventBus()) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_detail_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailPanel.detailParam = param
        detailPanel.attach(requireActivity(), this)
        detailPanel.onViewCreated(view, savedInstanceState)
        // A page opened with a video's id shows that video.
        if (param.aid != null) loadNextPage()
    }

    override fun onResume() {
        super.onResume()
        detailPanel.onResume()
    }

    override fun onPause() {
        detailPanel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        detailPanel.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (isRegisterEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Asks for the page of videos after the ones loaded. */
    fun loadNextPage() = detailPanel.onLoadMore()

    fun currentAweme(): Aweme? = detailPanel.currentAweme()

    fun currentVideoHolder(): VideoViewHolder? = detailPanel.currentVideoHolder()
}
