/*
 * Builds one category's page of a two-column staggered feed and wires it to an activity-wide
 * MvViewModel. Every page subscribes to the same LiveData streams and filters on its own category,
 * so posting a category to categoryData, pairData or scrollData affects only that page. The
 * pairData handler either reports the visible range at once or scrolls to the cached selected
 * index and lets onScrolled report later. Animation streams start, stop or release animated
 * holders among the attached children.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bolts.Task
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.IAnimatedView
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory

class MvFeedView(rootView: View, category: MvCategory, activity: FragmentActivity) {
  /**
   * ViewModelProviders.of(activity) returns one MvViewModel per activity, so all pages built with
   * the same activity share it.
   */
  val viewModel = ViewModelProviders.of(activity).get(MvViewModel::class.java)
  val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv)
  /**
   * Two spans, so each position array below has two entries, one per column.
   */
  val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
  val swipeRefreshLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.mv_srl_refresh)
  val statusView = rootView.findViewById<DmtStatusView>(R.id.mv_dsv_loading)
  val emptyTextView = rootView.findViewById<TextView>(R.id.mv_tv_empty)
  val retryLayout = rootView.findViewById<RelativeLayout>(R.id.mv_rl_retry)
  val retryButton = rootView.findViewById<TextView>(R.id.mv_tv_retry)
  internal val adapter = MvRecyclerViewAdapter(activity, category)
  // Set while scrolling programmatically to the selected item; cleared once the user drags.
  @JvmField var pendingScroll = false

  init {
    // -1 is MATCH_PARENT for both width and height.
    recyclerView.layoutParams = ViewGroup.LayoutParams(-1, -1)
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    recyclerView.itemAnimator = null

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A user drag ends any pending programmatic scroll and turns the adapter's tracking back
        // on.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          setPendingScroll(false)
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // While a programmatic scroll is pending, each scroll step posts this category, so the
        // scrollData observer reports the range reached so far.
        if (pendingScroll) {
          viewModel.scrollData().value = category
        }
      }
    })
    layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

    swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
      override fun onRefresh() {
        // The refresh is a request posted to the shared view model; only the page whose category
        // matches turns its spinner on below.
        viewModel.categoryData().value = category
      }
    })

    viewModel.categoryData().observe(activity, object : Observer<MvCategory> {
      override fun onChanged(data: MvCategory?) {
        if (data == category) {
          swipeRefreshLayout.isRefreshing = true
        }
      }
    })

    viewModel.loadData(category).observe(activity, LoadStateObserver(this, category))

    viewModel.pairData().observe(activity, object : Observer<Pair<MvCategory, Int>> {
      override fun onChanged(data: Pair<MvCategory, Int>?) {
        if (data != null && data.first == category) {
          // Passing null lets the layout manager allocate the array, one entry per span.
          val completeVisible = layoutManager.findFirstCompletelyVisibleItemPositions(null)
          val visible = layoutManager.findFirstVisibleItemPositions(null)
          // The selected item counts as already on screen when it is the first visible item of
          // either column and is also fully visible there. Example: selected 4, visible [4,3],
          // fully visible [4,5] gives true, so the report runs at once.
          if (CutSameMvCache.getSelectedIndex() == visible[0] && completeVisible[0] == visible[0] || CutSameMvCache.getSelectedIndex() == visible[1] && completeVisible[1] == visible[1]) {
            viewModel.scrollData().value = category
          } else {
            // Otherwise the item is scrolled to the top (offset 0), and onScrolled posts the
            // report while pendingScroll stays true.
            setPendingScroll(true)
            layoutManager.scrollToPositionWithOffset(CutSameMvCache.getSelectedIndex(), 0)
          }
        }
      }
    })

    viewModel.scrollData().observe(activity, object : Observer<MvCategory> {
      override fun onChanged(data: MvCategory?) {
        if (category == data) {
          val firstVisible = layoutManager.findFirstVisibleItemPositions(null)
          val lastVisible = layoutManager.findLastVisibleItemPositions(null)
          // The report spans all columns. Example: first [2,3] and last [9,8] give report(2, 9).
          // An empty array falls back to 0.
          adapter.report(firstVisible.min() ?: 0, lastVisible.max() ?: 0)
        }
      }
    })

    viewModel.animateData().observe(activity, object : Observer<Boolean> {
      override fun onChanged(data: Boolean?) {
        if (data != null) {
          if (data) {
            // Animations restart 100 ms later, and the continuation runs on the UI thread because
            // it touches views.
            Task.delay(100).continueWith(AnimatedItemsContinuation(this@MvFeedView), Task.UI_THREAD_EXECUTOR)
          } else {
            for (i in 0 until recyclerView.childCount) {
              val view = recyclerView.getChildAt(i)
              val viewHolder = recyclerView.getChildViewHolder(view)
              // View type 1 holds animated items
              if (viewHolder.itemViewType == 1) {
                val animatedViewHolder = viewHolder as IAnimatedView
                animatedViewHolder.setAnimationEnabled(false)
                animatedViewHolder.stopAnimation()
              }
            }
          }
        }
      }
    })

    // Any emission, whatever its value, releases the animation of every attached type-1 holder.
    viewModel.unitData().observe(activity, object : Observer<Unit> {
      override fun onChanged(unit: Unit?) {
        for (i in 0 until recyclerView.childCount) {
          val view = recyclerView.getChildAt(i)
          val viewHolder = recyclerView.getChildViewHolder(view)
          if (viewHolder.itemViewType == 1) {
            val animatedViewHolder = viewHolder as IAnimatedView
            animatedViewHolder.releaseAnimation()
          }
        }
      }
    })

    // Only categoryType 2 pages listen for the shared empty flag.
    if (category.categoryType == 2) {
      viewModel.emptyData().observe(activity, object : Observer<Boolean> {
        override fun onChanged(data: Boolean?) {
          if (data != null) {
            if (data) {
              emptyTextView.visibility = View.VISIBLE
            } else {
              emptyTextView.visibility = View.GONE
            }
          }
        }
      })
    }
    statusView.setBuilder(null)
  }

  /** The page is shown in the pager: it shows loading until its category's first result comes. */
  fun bind() {
    showLoading()
  }

  fun showLoading() {
    statusView.showLoading()
  }

  /**
   * Keeps adapter.skipTracking equal to pendingScroll, so the adapter skips tracking exactly while
   * a programmatic scroll is pending.
   */
  fun setPendingScroll(pendingScroll: Boolean) {
    this.pendingScroll = pendingScroll
    this.adapter.skipTracking = pendingScroll
  }
}
