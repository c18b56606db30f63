/*
 * Shows a vertical pager of videos and, on request, lays a web page with discount details over the
 * current video. A view model, created lazily and keyed by its class name, holds the state. Its
 * showDiscountPage flag, observed in onViewCreated, sets inDetailPanel and opens the page. Back
 * presses, the close button and incoming events all close it through closeDiscountPage. Event bus
 * events carry a city, a video count and an index, and either jump the pager to an already loaded
 * item or set up and load the next page. onViewCreated must inflate the stubs first, because
 * webView and viewPager are lateinit and the later code uses them.
 */
package com.ss.android.ugc.aweme.detail.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewStub
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.an
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.base.arch.ReflectViewModelFactory
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.crossplatform.view.CrossPlatformWebView
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountState
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountViewModel
import com.ss.android.ugc.aweme.detail.widget.PoiDouDiscountInfoWidget
import com.ss.android.ugc.aweme.poi.PoiServiceImpl
import com.ss.android.ugc.aweme.poi.event.PoiDouDiscountEvent
import com.ss.android.ugc.aweme.utils.StatusBarUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PoiDouDiscountDetailFeedFragment : DetailPageFragment(), JediView, an<ReflectViewModelFactory> {
    var viewModelFactory: ReflectViewModelFactory = ReflectViewModelFactory()

    /** 以类名为 key 延迟创建 ViewModel */
    private val viewModelLazy = PoiDouDiscountViewModel::class.let { viewModelClass ->
        val keyFactory = { viewModelClass.java.name }
        // The same class-name key is used for the lazy holder and for ViewModelProviders.get, so
        // every read of the lazy value gets one instance, built through the factory returned by
        // a().
        lifecycleAwareLazy(this@PoiDouDiscountDetailFeedFragment, keyFactory) {
            ViewModelProviders.of(this@PoiDouDiscountDetailFeedFragment, a())
                .get(keyFactory(), viewModelClass.java)
        }
    }

    private lateinit var poiDouInfoLayout: ViewGroup
    private lateinit var poiDouDiscountInfoWidget: PoiDouDiscountInfoWidget
    internal lateinit var webView: CrossPlatformWebView
    lateinit var closeImageView: ImageView
    private lateinit var viewPager: VerticalViewPager

    //region 状态管理
    private var webUrlLoaded = false

    /** 当前团购总共视频条数 */
    var douAwemeCount = 0

    /** 标记界面是否处于暂停状态 */
    private var isPaused = false

    /** 标记当前是否在详情抽屉 */
    var inDetailPanel = false

    //endregion

    private val viewCache = HashMap<Int, View?>()
    /**
     * A found view is cached. A null result is also stored, but the elvis then looks it up again
     * on the next call. Returns null when the fragment has no view, and onDestroyView clears the
     * cache so views from an earlier view tree are not returned.
     */
    fun findViewCached(id: Int): View? {
        return viewCache[id]
            ?: (view ?: return null).findViewById<View>(id).also { viewCache[id] = it }
    }

    /**
     * Supplies the factory that viewModelLazy passes to ViewModelProviders.
     */
    override fun a(): ReflectViewModelFactory = viewModelFactory

    internal fun animateAlpha(view: View?, from: Float, to: Float) {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", from, to)
        // Duration is in milliseconds.
        alphaAnimator.duration = 300
        alphaAnimator.start()
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun onBackPressed() {
        // While the discount page is open, back only closes it. The showDiscountPage subscription
        // then resets inDetailPanel.
        if (inDetailPanel) {
            getPoiDouDiscountViewModel().closeDiscountPage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_poi_dou_discount_feed, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPoiDouDiscountEvent(event: PoiDouDiscountEvent) {
        // Events are ignored between onPause and onResume.
        if (isPaused) return
        val cityName = event.cityName
        douAwemeCount = event.awemeCount
        val curAwemeIndex = event.curAwemeIndex
        val curAwemeId = event.curAwemeId
        val pageCount = event.pageCount
        if (!TextUtils.isEmpty(cityName)) {
            getPoiDouDiscountViewModel().updateCityName(cityName)
        }
        // The index is passed 1-based: curAwemeIndex 0 with 5 videos gives updateAwemeIndex(5, 1).
        getPoiDouDiscountViewModel().updateAwemeIndex(douAwemeCount, curAwemeIndex + 1)
        // Any open discount page is closed so the selected video is shown.
        getPoiDouDiscountViewModel().closeDiscountPage()
        // If the model already holds more items than the index, the item is loaded: with 10 items
        // and index 3, the pager jumps to page 3 and no request is made.
        if (PoiServiceImpl.createIPoiServicebyMonsterPlugin(false)
                .getPoiDouAwemeModelAwemeCount(mOperator) > curAwemeIndex
        ) {
            viewPager.setCurrentItem(curAwemeIndex)
            return
        }
        // The aid and the request count are set before loadNextPage is called.
        param.aid = curAwemeId
        PoiServiceImpl.createIPoiServicebyMonsterPlugin(false)
            .setPoiDouAwemeModelRequestCount(mOperator, pageCount)

        loadNextPage()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // If the web page was open when the fragment paused, playback is paused again on return.
        if (inDetailPanel) {
            detailPanel?.pausePlay()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web stub is inflated only here. This must run before showDouDiscountPage, which
        // reads the lateinit webView.
        webView = requireView().findViewById<ViewStub>(R.id.web_container)
            .inflate().findViewById(R.id.webview)
        webView.layoutParams.let {
            it as MarginLayoutParams
            // The top margin grows by the status bar height.
            it.topMargin += StatusBarUtils.getStatusBarHeight()
        }

        val poiDouInfoStub: ViewStub = requireView()
            .findViewById(R.id.stub_poi_dou_info)
        poiDouInfoLayout = poiDouInfoStub.inflate() as ViewGroup
        poiDouDiscountInfoWidget = PoiDouDiscountInfoWidget(poiDouInfoLayout)
        com.bytedance.widget.binder.WidgetBinder
            .of(this, poiDouInfoLayout)
            .bind(poiDouDiscountInfoWidget)
        // Each change of the flag updates inDetailPanel. Only true opens the page here.
        getPoiDouDiscountViewModel().selectSubscribe(PoiDouDiscountState::showDiscountPage) { show ->
            inDetailPanel = show
            if (show) {
                showDouDiscountPage()
            }
        }
        closeImageView = findViewCached(R.id.img_close) as ImageView
        (findViewCached(R.id.img_close) as ImageView).setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(
                    v: View,
                    event: MotionEvent
                ): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Closing happens on ACTION_UP only, while every action is consumed.
                        getPoiDouDiscountViewModel().closeDiscountPage()
                    }
                    // 为了消除事件(不让传递到下层)
                    return true
                }
            }
        )

        viewPager = view.findViewById(R.id.feed_pager)
        viewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // 滑到第N页
                    getPoiDouDiscountViewModel().updateAwemeIndex(douAwemeCount, position + 1)
                }
            }
        )

        // Seeds the view model's city and index from the page parameters.
        initData()
    }

    private fun initData() {
        // A null city becomes an empty string before reaching the view model.
        val cityName = param.cityName ?: ""

        douAwemeCount = param.douAwemeCount
        val curAwemeIndex = param.douCurAwemeIndex
        getPoiDouDiscountViewModel().updateCityName(cityName)
        getPoiDouDiscountViewModel().updateAwemeIndex(douAwemeCount, curAwemeIndex + 1)
    }

    fun getPoiDouDiscountViewModel(): PoiDouDiscountViewModel = viewModelLazy.value

    /**
     * 展示团购页面
     */
    fun showDouDiscountPage() {
        // The entry event is logged only when there is a current video.
        val aweme = currentAweme()
        if (aweme != null) {
            EventLogger.onEvent(
                "enter_dou_discount_page",
                EventMapBuilder.newBuilder().appendParam("group_id", aweme.aid)
                    .appendParam("anchor_id", aweme.authorUid).map
            )
        }
        context?.let {
            val color = ContextCompat.getColor(it, R.color.black)
            StatusBarUtils.setStatusBarColor(activity, color)
        }
        val webUrl: String? =
            PoiServiceImpl.createIPoiServicebyMonsterPlugin(false)
                .getPoiDouDiscountWebUrl(mOperator)
        // A null URL skips loading but still shows the web view. An empty URL returns before any
        // view changes. A URL is loaded only once per fragment instance, and later openings reuse
        // the loaded page.
        if (webUrl != null) {
            if (TextUtils.isEmpty(webUrl)) {
                return
            }
            if (!webUrlLoaded) {
                webView.loadUrl(webUrl, false, false)
                webUrlLoaded = true
            }
        }
        animateAlpha(webView, 0f, 1f)
        animateAlpha(findViewCached(R.id.black_mask_for_poi_dou), 0f, 1f)

        // The detail panel is hidden, its overlays removed and the video paused, so the web page
        // sits over a still, black-masked background.
        detailPanel.setPanelVisibility(View.INVISIBLE)
        detailPanel.hideOverlayViews()
        detailPanel.pausePlay()

        findViewCached(R.id.close)?.visibility = View.VISIBLE
        findViewCached(R.id.black_mask_for_poi_dou)?.visibility =
            View.VISIBLE
        webView.visibility = View.VISIBLE
        mBackView?.visibility = View.INVISIBLE
    }
}
