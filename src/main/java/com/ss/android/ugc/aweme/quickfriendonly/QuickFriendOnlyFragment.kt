/*
 * Hosts a QuickFriendOnlyWidget in a fragment and feeds it through a DataCenter. onViewCreated
 * does the wiring in order: it subscribes to aweme changes, creates the DataCenter and
 * WidgetManager, adds the widget to the avatar_layout slot, then puts the feed params and initial
 * index. The widget is built from itemSource and the companion detailPanel, so both must be set
 * before the view is created. Each non-null aweme change is forwarded into the DataCenter under
 * "aweme_changed".
 */
package com.ss.android.ugc.aweme.quickfriendonly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.uikit.base.AbsFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterProvider
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.source.FeedDataHelper
import com.ss.android.ugc.aweme.feed.source.ItemSource
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack

class QuickFriendOnlyFragment : AbsFragment() {
    var dataCenter: DataCenter? = null
    /**
     * itemSource and initIndex are read in onViewCreated, so callers set them before the view is
     * created.
     */
    var itemSource: ItemSource<FeedDataHelper>? = null
    var initIndex = 0
    var widget: QuickFriendOnlyWidget? = null
    private var widgetManager: WidgetManager? = null
    /**
     * Read once from the "feed_param" argument. A missing bundle, or a value of another type,
     * gives null. NONE mode does no locking, so the first read must come from one thread.
     */
    private val feedParam: FeedParam? by lazy(LazyThreadSafetyMode.NONE) {
        val showPatch = PatchProxy.proxy(arrayOf<Any?>(), this, QuickFriendOnlyFragment.changeQuickRedirect, false, 162344)
        if (showPatch.isSupported) {
            showPatch.result as FeedParam?
        } else {
            arguments?.getSerializable("feed_param") as? FeedParam
        }
    }

    // Cached views, cleared in onDestroyView()
    private var cache: HashMap<*, *>? = null

    /**
     * Returns null until onViewCreated has created the widget.
     */
    fun getWidgetView(): View? {
        val statusPatch = PatchProxy.proxy(arrayOf<Any?>(), this, QuickFriendOnlyFragment.changeQuickRedirect, false, 162353)
        return if (statusPatch.isSupported) {
            statusPatch.result as View?
        } else widget?.getContainerView()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val statusPatch = PatchProxy.proxy(arrayOf(layoutInflater, viewGroup, bundle), this, QuickFriendOnlyFragment.changeQuickRedirect, false, 162351)
        // Inflated with attachToRoot false, so the returned view is not added to viewGroup here.
        return if (statusPatch.isSupported) {
            statusPatch.result as View?
        } else layoutInflater.inflate(R.layout.fragment_quick_friend_only, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, bundle), this, QuickFriendOnlyFragment.changeQuickRedirect, false, 162350).isSupported) {
            return
        }
        super.onViewCreated(view, bundle)
        AwemeChangeCallBack.observe(this.activity, this, object : AwemeChangeCallBack.AwemeChangeListener {
            override fun onAwemeChanged(aweme: Aweme?) {
                if (PatchProxy.proxy(arrayOf<Any?>(aweme), this, QuickFriendOnlyFragment.changeQuickRedirect, false, 162343).isSupported) {
                    return
                }
                if (aweme == null) {
                    return
                }
                // Changes that arrive before dataCenter is created further down are dropped here.
                val dataCenter = this@QuickFriendOnlyFragment.dataCenter ?: return
                dataCenter.put("aweme_changed", aweme)
            }
        })
        this.dataCenter = DataCenter.create(DataCenterProvider.of(this, this), this)
        widgetManager = WidgetManager.of(this, view)
        widgetManager?.setDataCenter(this.dataCenter)
        // The widget captures detailPanel and itemSource as they are at this moment, so later
        // changes to either do not reach it.
        widget = QuickFriendOnlyWidget(itemSource, QuickFriendOnlyFragment.detailPanel)
        widgetManager?.addWidget(R.id.avatar_layout, widget!!)
        val dataCenter = this.dataCenter
        if (dataCenter != null) {
            val param: FeedParam?
            val statusPatch = PatchProxy.proxy(arrayOf<Any?>(), this, QuickFriendOnlyFragment.changeQuickRedirect, false, 162354)
            if (statusPatch.isSupported) {
                param = statusPatch.result as FeedParam?
            } else {
                param = feedParam
            }
            // If put returns null, the safe call skips the "init_index" write.
            dataCenter.put("params", param)?.put("init_index", initIndex)
        }
        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, QuickFriendOnlyFragment.changeQuickRedirect, false, 162359).isSupported) {
            return
        }
        // The cache is cleared after the superclass's view teardown.
        super.onDestroyView()
        clearCache()
    }

    private fun clearCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, QuickFriendOnlyFragment.changeQuickRedirect, false, 162347).isSupported) {
            return
        }
        cache?.clear()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * A companion field, so every instance of the fragment shares the same panel. It is read
         * each time a view is created.
         */
        @JvmField
        var detailPanel: DetailFragmentPanel? = null
    }
}
