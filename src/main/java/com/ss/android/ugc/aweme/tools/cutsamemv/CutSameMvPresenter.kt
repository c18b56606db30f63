/*
 * Drives an MV category screen. initView attaches the back and reload click handlers. initPager
 * sets tabSelector from the number of categories and starts listening for page changes, and
 * setTabListener shows the tab row only when there are several categories. Page and tab events
 * publish the chosen category through a view model that viewModelProvider supplies on each access,
 * so the provider must be assigned before any event fires. items and context must also be set
 * before initPager, setTouchBlocker or a click. Several methods first offer the call to
 * changeQuickRedirect and skip their body when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.google.android.material.tabs.TabLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvReporter
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.feed.MvViewModel

open class CutSameMvPresenter {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Hands the back tap to the service's openPreview, which requires presenter.context to be a
     * non-null Activity; otherwise the cast throws.
     */
    class BackClickListener(val presenter: CutSameMvPresenter) : View.OnClickListener {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 193567).isSupported) {
                return
            }
            ClickAgent.onClick(v)
            presenter.service.openPreview(presenter.context as Activity)
        }
    }

    class ReloadClickListener(val presenter: CutSameMvPresenter) : View.OnClickListener {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 193568).isSupported) {
                return
            }
            ClickAgent.onClick(v)
            // The loading view is shown before the reload starts, and the tab reload is then
            // reported to the tracker.
            presenter.showLoading(true)
            // Hides the retry view so that only the loading state shows while viewModel.reload
            // runs.
            presenter.showRetry(false)
            presenter.reload()
            MvReporter.tracker.reloadFromTab()
        }
    }

    class TabSelectedListener(val presenter: CutSameMvPresenter) : TabLayout.OnTabSelectedListener {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Republishes the category whose categoryName equals the tab text. A null tab yields the
         * text "null", and when no name matches, find returns null and null is posted.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (PatchProxy.proxy(arrayOf<Any?>(tab), this, quickRedirect, false, 193565).isSupported) {
                return
            }
            val dataLiveData = presenter.viewModel.getCategoryLiveData()
            val name = tab?.getText().toString()
            dataLiveData.setValue(presenter.items.find { it.categoryName == name })
        }

        /**
         * Only reselection is acted on; selecting a different tab does nothing here.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    class PageChangeListener(val presenter: CutSameMvPresenter) : ViewPager.OnPageChangeListener {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * With several categories, the selected page is tracked and pushed to the
         * selected-category LiveData. With one category, it is only stored in selectedCategory and
         * is not tracked. position indexes items directly, so pages and items must be in the same
         * order.
         */
        override fun onPageSelected(position: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(position), this, quickRedirect, false, 193566).isSupported) {
                return
            }
            if (presenter.tabSelector) {
                MvReporter.tracker.track(presenter.items[position])
                presenter.viewModel.getSelectedCategoryLiveData().value = presenter.items[position]
            } else {
                presenter.selectedCategory = presenter.items[position]
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Categories in page order; they must be assigned before initPager reads their size.
     */
    lateinit var items: List<MvCategory>
    /**
     * Written only on page selection when tabSelector is false; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCategory: MvCategory
    var context: Context? = null
    var view: View? = null
    /**
     * Set by initPager and read by setTabListener and PageChangeListener, so initPager must run
     * before those two.
     */
    var tabSelector = false
    var service: CutSameMvService
    /**
     * The default throws IllegalStateException on first use, so callers must replace it before any
     * view-model access.
     */
    var viewModelProvider: () -> MvViewModel = { error("must init viewModelProvider") }

    /**
     * The provider is called again on every access; nothing is cached here.
     */
    private val viewModel get() = viewModelProvider()

    /**
     * Throws NullPointerException if CutSameMvManager.service is still null.
     */
    init {
        service = CutSameMvManager.service!!
    }

    /**
     * Does nothing when view is null or has no retry child.
     */
    private fun showRetry(shown: Boolean) {
        view?.findViewById<View>(R.id.mv_container_status_retry)?.isVisible = shown
    }

    /**
     * The container follows shown, and each child is visible unless both flags are true. For
     * example, shown=true with hideChildren=true hides the children, while shown=false leaves them
     * visible under a hidden parent.
     */
    private fun showLoading(shown: Boolean, hideChildren: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(shown, hideChildren), this, changeQuickRedirect, false, 193570).isSupported) {
            return
        }
        view?.findViewById<View>(R.id.mv_container_status_loading)?.run {
            isVisible = shown
            (this as? ViewGroup)?.children?.forEach { it.isVisible = !shown || !hideChildren }
        }
    }

    /**
     * Always passes hideChildren=false, so only the container's own visibility changes.
     */
    fun showLoading(loading: Boolean) {
        showLoading(loading, false)
    }

    private fun initBackBtn(view: View) {
        val backBtn: View = view.findViewById(R.id.camera_record_icon)
        backBtn.setOnClickListener(BackClickListener(this))
    }

    private fun initReloadButton(view: View) {
        val txtReload: TextView = view.findViewById(R.id.mv_container_status_reload)
        txtReload.setOnClickListener(ReloadClickListener(this))
    }

    fun initView(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 193560).isSupported) {
            return
        }
        initBackBtn(view)
        initReloadButton(view)
    }


    /**
     * Stretches the pager to the full screen height in pixels and makes it ignore touches; context
     * must be non-null or the !! throws.
     */
    fun setTouchBlocker(pager: ViewPager) {
        if (PatchProxy.proxy(arrayOf<Any?>(pager), this, changeQuickRedirect, false, 193561).isSupported) {
            return
        }

        // The height step is skipped when the pager has no layout params yet.
        pager.layoutParams?.let {
            it.height = context!!.resources.displayMetrics.heightPixels
            pager?.setLayoutParams(it)
        }

        pager.setOnTouchListener(TouchBlocker)

    }


    fun initPager(pager: ViewPager) {
        if (PatchProxy.proxy(arrayOf<Any?>(pager), this, changeQuickRedirect, false, 193564).isSupported) {
            return
        }
        // For example, three categories give true, while one or zero give false.
        tabSelector = items.size > 1
        pager.addOnPageChangeListener(PageChangeListener(this))
    }

    protected fun setTabListener(tabRow: TabLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(tabRow), this, changeQuickRedirect, false, 193571).isSupported) {
            return
        }
        // With a single category the row is GONE and no listener is attached.
        tabRow.setVisibility(if (tabSelector) View.VISIBLE else View.GONE)
        if (tabSelector) {
            tabRow.addOnTabSelectedListener(TabSelectedListener(this))
        }
    }

    /**
     * Reached from the reload button after the loading view has been shown.
     */
    private fun reload() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 193569).isSupported) {
            return
        }
        viewModel.reload()
    }

    // Consumes every touch event so the pager cannot be swiped by the user.
    private object TouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent) = true
    }

}
