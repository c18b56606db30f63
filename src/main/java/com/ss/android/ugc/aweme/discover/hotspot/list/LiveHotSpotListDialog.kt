/*
 * Shows the live room's hot spot list as a locked bottom sheet. Creating it starts an RxJava fetch
 * for the list named by title; if the dialog is still showing when the result returns, the list
 * fills the adapter and title is published as the current word. Showing it flags the list as open
 * on the activity's SpotChangeCallBack and logs an event, and dismissing it clears the flag. A row
 * click either hands the item to a hosting HotSpotDetailActivity or, for non-anchors, opens that
 * activity with a search built from the item.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.lighten.core.ImageTarget
import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.loader.SmartImageView
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.challenge.ui.behavior.LockableBottomSheetBehavior
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailActivity
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.hotspot.SpotCurWordChangeCallBack
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.live.LiveEventListener
import com.ss.android.ugc.aweme.search.model.SearchParam
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchRequest
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSpotDataRepo
import com.ss.android.ugc.aweme.views.StatusViewHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LiveHotSpotListDialog(
    private val activity: Activity,
    private val isAnchor: Boolean,
    private val title: String,
    private val previousPage: String
) : BaseHotSpotListDialog(activity, 2), LiveEventListener {
    /**
     * Set through register; only its onComplete is called, just before the detail page is started.
     */
    private var listener: LiveEventListener.Callback? = null

    override fun register(callback: LiveEventListener.Callback) {
        listener = callback
    }

    lateinit var statusView: DmtStatusView
    private var coverImage: SmartImageView? = null

    private val isFromDetail: Boolean
        get() = this.activity is HotSpotDetailActivity

    override fun onHotSpotClick(item: HotSearchItem, visibleId: String) {
        // Inside the detail page no new activity is started; the host receives the item directly.
        if (isFromDetail) {
            (this.activity as HotSpotDetailActivity).onHotSpotSelected(item, visibleId)
            // let the detail page switch before closing the list
            rootView.postDelayed({ dismiss() }, 100L)
        } else if (!trackClicks) {
            listener?.onComplete()

            val searchParam = SearchParam()
                .setKeyword(item.word)
                .setRealSearchWord(item.realSearchWord)
                .setSearchFrom(2)
                .setEnterFrom("live")
                .setOutAwemeId(LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false).live?.roomHolder?.currentRoom?.id.toString())
                .setPreviousPage(previousPage)
            HotSpotDetailActivity.start(
                activity,
                searchParam
            )
        }
    }

    /**
     * Starts as isAnchor and is not reassigned in this class.
     */
    private var trackClicks = isAnchor

    override fun getLayoutId(): Int = R.layout.layout_live_hot_spot_list_dialog

    override fun initViews() {
        super.initViews()
        val bottomSheet = findViewById<View>(R.id.bottom_sheet) as FrameLayout
        // Only a CoordinatorLayout child can carry a behavior; for any other parent params is null
        // and no behavior is set.
        val params = if (bottomSheet.layoutParams is CoordinatorLayout.LayoutParams) {
            bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        } else {
            null
        }
        // the sheet must not be dragged away
        params?.behavior =
            LockableBottomSheetBehavior<View>().apply {
                locked = true
            }

        coverImage = findViewById(R.id.img_cover)
        statusView = rootView.findViewById(R.id.status_view)
        // Tapping the error view retries the same fetch.
        val statusBuilder = StatusViewHelper.createErrorStatus(context, View.OnClickListener {
            fetchHotSpots()
        })
        statusView.setBuilder(
            DmtStatusView.Builder.createDefaultBuilder(context).setErrorView(DmtDefaultView(context).apply {
                this.setStatus(statusBuilder)
            })
        )
        // 8 dp converted to pixels and truncated, e.g. 21.0 at density 2.625; only the top-left
        // and top-right corners are rounded.
        val radius = UIUtils.dip2Px(AppContextManager.applicationContext, 8f).toInt()
            .toFloat()
        (coverImage?.hierarchy as GenericDraweeHierarchy?)?.roundingParams =
            RoundingParams.fromCornersRadii(radius, radius, 0f, 0f)
        Lighten.load(R.drawable.ic_hot_spots_list_cover)
            .into(coverImage as ImageTarget?)
            .display()

        // A 24 dp bottom padding with clipToPadding off lets rows scroll through the padded strip
        // while the last row can still rest above it.
        listView().clipToPadding = false
        listView().setPadding(
            listView().paddingLeft,
            listView().paddingTop,
            listView().paddingRight,
            UnitUtils.dp2px(24.0).toInt()
        )
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread. An error
     * shows the error view. A result that arrives after the dialog has closed is dropped, and a
     * null list leaves the status view as it was.
     */
    fun fetchHotSpots() {
        HotSpotDataRepo().getHotSpotList(HotSearchRequest(title, null, title))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, error ->
                if (error != null) {
                    statusView.showError(false)
                } else if (isShowing) {
                    response?.data?.list?.let {
                        statusView.reset()
                        adapter.setSpotList(it, true)
                        setCurrentWord(title)
                        // Requires the activity to be a FragmentActivity, otherwise this cast
                        // throws.
                        SpotCurWordChangeCallBack.getCurWordLiveData(activity as FragmentActivity).value = title
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Besides the error view's retry, this is the only call to fetchHotSpots in this class.
        fetchHotSpots()
    }

    override fun show() {
        super.show()
        SpotChangeCallBack.get(activity).isListShowing = true
        // When opened from the detail page only the event source is chosen. From a live room the
        // shared callback also receives the entry source, the previous page and the anchor flag.
        val enterFrom = if (isFromDetail) {
            "trending_page"
        } else {
            SpotChangeCallBack.get(activity).enterFrom = "live_room"
            SpotChangeCallBack.get(activity).previousPage = previousPage
            SpotChangeCallBack.get(activity).isAnchor = isAnchor
            "live_room"
        }
        EventLogger.onEvent(
            "click_more_trending", EventMapBuilder.newBuilder()
                .appendParam("enter_from", enterFrom)
                .appendParam("is_live", 1)
                .appendParam("is_anchor", if (isAnchor) "1" else "0").params
        )
        // Each show replaces the dismiss listener; if the activity is finishing, the showing flag
        // is left as it is.
        setOnDismissListener {
            if (activity.isFinishing) return@setOnDismissListener
            SpotChangeCallBack.get(activity).isListShowing = false
        }
    }
}
