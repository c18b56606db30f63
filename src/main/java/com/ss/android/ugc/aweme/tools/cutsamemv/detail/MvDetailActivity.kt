/*
 * Shows the items handed in through the intent as full-screen, swipeable pages and lets the user
 * pick the one on screen. The list travels from start() into CutSameMvCache.selectedList and the
 * list field, so initData must run before initView; the pager adapter, PageChangeListener and
 * selectMV all read it. PageChangeListener keeps currentPosition, the view model's last and
 * current items and the cache's selected index in step, and sends show and view reports. The
 * select button opens the sheet through CutSameMvManager.service, and isSelecting blocks repeat
 * taps until the sheet's callback sets it again.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutsameMvTracker
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.utils.AbstractClickListener

class MvDetailActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Key for the parcelable MvItem list; initData reads it with !!, so the extra must be
         * present.
         */
        const val ARG_MV_LIST = "selectedList"
        /**
         * initViewPager reads this same key through the literal "position".
         */
        const val ARG_POSITION = "position"

        const val ARG_SELECT_CALLBACK = "selectCallBack"

        /** Opens the page with [intent]'s extras; without a list it pages through CutSameMvCache's item list. */
        @JvmStatic
        fun start(context: Context, intent: Intent) {
            // setClass replaces any component on the intent, so a caller can pass a bare Intent
            // that holds only extras.
            intent.setClass(context, MvDetailActivity::class.java)
            if (!intent.hasExtra(ARG_MV_LIST)) {
                // A caller-supplied list wins; if the cached reference or its target is null, the
                // page opens with an empty list and shows no pages.
                intent.putParcelableArrayListExtra(ARG_MV_LIST, CutSameMvCache.shortVideoListRef?.get() ?: ArrayList())
            }
            context.startActivity(intent)
        }
    }

    protected lateinit var videoViewPager: ViewPager

    protected lateinit var selectTv: DmtTextView

    protected lateinit var cancelTv: ImageView

    /**
     * Index into list of the page on screen; it starts from the position extra and afterwards only
     * PageChangeListener changes it.
     */
    private var currentPosition = 0

    private var viewModel: DetailViewModel? = null

    /**
     * Cleared on a select tap and set again from the sheet's onMusicLoaded value, so taps made
     * while a sheet is opening are ignored.
     */
    private var isSelecting = true

    private lateinit var list: List<MvItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the exit animation that finish() sets.
        overridePendingTransition(R.anim.activity_enter_bottom_top, 0)
        setContentView(R.layout.activity_detail_cut_same_mv)
        initData()
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against UninitializedPropertyAccessException when onCreate stopped before
        // initView assigned the pager.
        if (this::videoViewPager.isInitialized) {
            // Pages still attached are destroyed here, while pages removed during scrolling were
            // already destroyed in destroyItem.
            for (childView in videoViewPager.children) {
                if (childView is PageView<*>) {
                    childView.destroy()
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_exit_bottom_down)
    }

    private fun initData() {
        viewModel = getViewModel()
        // Throws NullPointerException if the list extra is missing, which start() prevents; the
        // activity and the cache then share one list object.
        CutSameMvCache.selectedList = intent.extras?.getParcelableArrayList<MvItem>(ARG_MV_LIST)!!
        list = CutSameMvCache.selectedList
    }

    protected open fun getViewModel(): DetailViewModel {
        return ViewModelProviders.of(this).get(DetailViewModel::class.java)
    }

    private fun initView(savedInstanceState: Bundle?) {
        selectTv = findViewById(R.id.select_tv)
        cancelTv = findViewById(R.id.cancel_tv)
        videoViewPager = findViewById(R.id.video_view_pager)
        cancelTv.setOnClickListener(CloseClickListener(this))
        selectTv.setOnClickListener(SelectClickListener(this, 0))
        // The observation is tied to this activity's lifecycle, and SelectedTemplateObserver
        // ignores null values.
        viewModel?.getSelectedTemplate()?.observe(this, SelectedTemplateObserver(this))
        initViewPager(savedInstanceState)
    }

    protected open fun initViewPager(savedInstanceState: Bundle?) {
        currentPosition = intent.getIntExtra("position", 0)
        videoViewPager.adapter = object : PagerAdapter() {

            override fun getCount(): Int {
                return list.size
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view === `object`
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes ViewPager rebuild every page on notifyDataSetChanged instead
                // of keeping existing ones.
                return PagerAdapter.POSITION_NONE
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val videoView = PageView<PageViewModel>(this@MvDetailActivity)
                // For a position past the end, the view is returned without being initialised or
                // attached.
                if(list.size > position) {
                    videoView.init(list[position])
                    container.addView(videoView)
                }
                return videoView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as PageView<*>)
                obj.destroy()
            }
        }
        // The listener is added before currentItem is set, so a nonzero starting item can reach
        // onPageSelected with position equal to currentPosition; that call only reports and syncs
        // the selection.
        videoViewPager.addOnPageChangeListener(PageChangeListener(this))
        videoViewPager.currentItem = currentPosition
    }

    protected fun refreshPlayer() {

    }

    private class CloseClickListener(private val activity: MvDetailActivity) : View.OnClickListener {

        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View) {
            // If the patch proxy reports that it handled the call, the default behaviour is
            // skipped; the other listeners and methods use the same early return.
            if (PatchProxy.proxy(arrayOf<Any>(v), this, patchRedirect, false, 193685).isSupported) {
                return
            }
            ClickAgent.onClick(v)
            activity.finish()
        }
    }

    private class SelectedTemplateObserver internal constructor(private val activity: MvDetailActivity) : Observer<MvItem> {

        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onChanged(template: MvItem?) {
            if (PatchProxy.proxy(arrayOf<Any?>(template), this, patchRedirect, false, 193686).isSupported) {
                return
            }
            if (template == null) {
                return
            }
            activity.refreshSelected(template)
        }
    }

    private fun refreshSelected(template: MvItem) {
        if (PatchProxy.proxy(arrayOf<Any>(template), this, patchRedirect, false, 193695).isSupported) {
            return
        }
        // Only the button label changes; the template's content is not used.
        selectTv.text = getString(R.string.cut_same_mv_selected)
    }

    private class PageChangeListener internal constructor(private val activity: MvDetailActivity) : ViewPager.OnPageChangeListener {

        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(position), this, patchRedirect, false, 193687).isSupported) {
                return
            }
            // Example: a swipe from 2 to 3 sets lastItemData to list[2], moves currentPosition to
            // 3 and reports the show of list[3] with 2 and 3, flagged true when mvType is 1.
            if (position != activity.currentPosition) {
                activity.viewModel?.getLastItemData()?.value = activity.list[activity.currentPosition]
                val prePosition = activity.currentPosition
                activity.currentPosition = position
                // refreshPlayer runs for every page except the first.
                if (activity.currentPosition>0) {
                    activity.refreshPlayer()
                }
                val mvItem = activity.list[activity.currentPosition]
                CutsameMvTracker.reportMvShow(mvItem.id,
                    prePosition,
                    activity.currentPosition, mvItem.mvType == 1)
            }
            // Runs even when the position did not change, so a repeated selection sends the report
            // and syncs the cache again.
            val mvItem = activity.list[activity.currentPosition]
            CutsameMvTracker.report(mvItem.id,
                mvItem.title, true)
            //同步选中数据
            CutSameMvCache.setSelectedIndex(position)
            // Published after the cache index is updated, so observers find both in agreement.
            activity.viewModel?.getItemData()?.value = mvItem
        }

        override fun onPageScrollStateChanged(state: Int) {}

    }

    private class SelectClickListener internal constructor(private val activity: MvDetailActivity, l: Long) : AbstractClickListener(500L) {

        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun doClick(view: View) {
            if (PatchProxy.proxy(arrayOf<Any>(view), this, patchRedirect, false, 193684).isSupported) {
                return
            }
            if (!activity.isSelecting) {
                return
            }
            // Cleared before the sheet opens, so a second tap returns early at the check above;
            // the lambda stores the sheet's result, and a false result keeps later taps ignored.
            activity.isSelecting = false
            val observer: (Boolean) -> Unit = { packResult -> activity.isSelecting = packResult }
            activity.selectMV(observer)
        }
    }

    private fun selectMV(observer: (Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(
                observer), this, patchRedirect, false, 193705)
                .isSupported
        ) {
            return
        }
        // currentPosition follows the pager through PageChangeListener, so this is the page on
        // screen.
        val item = list[currentPosition]

        val cutSameMvService = CutSameMvManager.service
        cutSameMvService?.openMvSheet(
                activity = this,
                item = item,
                onMusicLoaded = observer
        )
        // The selection report is sent even when the service is null and no sheet opens.
        CutsameMvTracker.reportSelectMv(item)
    }
}
