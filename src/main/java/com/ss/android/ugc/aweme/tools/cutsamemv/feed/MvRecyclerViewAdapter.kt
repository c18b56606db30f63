/*
 * Shows one category's MvItem templates in a staggered grid, with an extra footer cell at the end
 * whenever isEnd is false. Page results come from the activity-scoped MvViewModel's loadResult
 * stream and are applied on the RecyclerView's message queue: LOAD_MORE appends pages (category
 * type 1 drops recent duplicates), and REFRESH replaces the list and scrolls back to the top.
 * Category type 2 also follows itemChange, which adds or removes single items and updates
 * emptyState. Binding near the tail sets loading and posts the category to loadMoreRequest, and
 * the next loadResult emission clears loading again. Attach and detach toggle cover animation and
 * report shown items.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.AttachableAnimatedView
import com.ss.android.ugc.aweme.tools.cutsamemv.MvDetailInfo
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvReporter
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.experiment.MvFeedUseDynamicCover
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadType
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import java.lang.ref.WeakReference

/**
 * The activity is the scope for the shared view model and the lifecycle owner of both observers,
 * so the observers live as long as the activity, not the list view.
 */
internal class MvRecyclerViewAdapter(activity: FragmentActivity,
                                     val category: MvCategory) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), MvViewHolder.OnCoverClickListener {
    /**
     * Starts true so that no load-more request is sent before the first result arrives; every
     * loadResult emission resets it to false, null ones included.
     */
    var loading: Boolean = true

    /**
     * onCoverClick passes this same list object into MvDetailInfo.
     */
    val items = ArrayList<MvItem>()

    private val inflater = LayoutInflater.from(activity)

    val viewModel = ViewModelProviders.of(activity).get(MvViewModel::class.java)

    /**
     * Set in onAttachedToRecyclerView; until then every post below is skipped, so pages that
     * arrive earlier are dropped, but isEnd and loading are still updated.
     */
    var recyclerViewRef: WeakReference<RecyclerView>? = null

    //默认是true，为false时itemCount会多出一个footer
    var isEnd = true

    //是否跳过OnViewAttachedToWindow中的曝光上报
    var skipTracking = false

    init {
        viewModel.loadResult(category).observe(activity as LifecycleOwner, Observer {
            loading = false
            if (it == null) {
                return@Observer
            }
            // The loaders tell a next page as LOAD_MORE and a first page as REFRESH (ADD and
            // REMOVE are the collection's changes, below).
            when (it.type) {
                LoadType.LOAD_MORE -> {
                    isEnd = it.isEnd
                    if (it.list.isEmpty()) {
                        return@Observer
                    }
                    // The item list changes inside the posted runnable, so it is mutated and
                    // notified outside the observer callback, in the same step.
                    recyclerViewRef?.get()?.post(object : Runnable {
                        override fun run() {
                            val preItemSize = items.size
                            val filteredList = filterItems(it.list)
                            items.addAll(filteredList)
                            // Example: with 20 items and 6 kept after filtering,
                            // notifyItemRangeInserted(20, 6) runs; an empty list before the page
                            // gets a full notifyDataSetChanged.
                            if (preItemSize == 0) {
                                notifyDataSetChanged()
                            } else {
                                notifyItemRangeInserted(items.size - filteredList.size, filteredList.size)
                            }
                        }
                    })
                }
                LoadType.REFRESH -> {
                    isEnd = it.isEnd
                    val ref = recyclerViewRef ?: return@Observer
                    // A REFRESH result replaces the whole list.
                    ref.get()?.post(object : Runnable {
                        override fun run() {
                            val cnt = items.size
                            items.clear()
                            items.addAll(it.list)
                            // Example: 30 old items and 20 new ones give a removal of positions
                            // 0..29 and then an insertion of 0..19.
                            notifyItemRangeRemoved(0, cnt)
                            notifyItemRangeInserted(0, items.size)
                            val attachList = ref.get()
                            val childCount = if (attachList != null && attachList.layoutManager != null) {
                                attachList.layoutManager!!.childCount
                            } else {
                                0
                            }
                            // The scroll only runs when the layout manager already has children
                            // and the new list is not empty; the cast throws unless the layout
                            // manager is a StaggeredGridLayoutManager.
                            if (childCount <= 0 || items.size <= 0) {
                                return
                            }
                            (ref.get()?.layoutManager
                                    as StaggeredGridLayoutManager)
                                    .scrollToPositionWithOffset(0, 0)
                        }
                    })

                }
                else -> {}
            }

        })

        if (category.categoryType == 2) {
            viewModel.itemChange().observe(activity as LifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                if (it.type == LoadType.ADD) {
                    // Only the first element of the change's list is used; an empty list would
                    // throw here. emptyState flips to false only on the change from 0 to 1 items.
                    items.add(0, it.list[0])
                    if (items.size == 1) {
                        viewModel.emptyState().value = false
                    }
                } else if (it.type == LoadType.REMOVE) {
                    // The first item with a matching id is removed; an unknown id leaves the list
                    // unchanged, but the emptiness check still runs.
                    val deleteItem = items.firstOrNull { item ->
                        item.id == it.list[0].id
                    }
                    if (deleteItem != null) {
                        items.remove(deleteItem)
                    }
                    if (items.size == 0) {
                        viewModel.emptyState().value = true
                    }
                }
                // A full rebind is posted for every change, because single-position notifications
                // are not used here.
                recyclerViewRef?.get()?.post(object : Runnable {
                    override fun run() {
                        notifyDataSetChanged()
                    }
                })
            })
        }
    }

    private fun filterItems(incoming: List<MvItem>): List<MvItem> {
        if (items.isEmpty()) {
            return incoming
        }
        // Other category types, and the first page, keep every incoming item.
        if (category.categoryType != 1) {
            return incoming
        }

        //去掉与最后10个已加载条目id相同的新条目
        val newItem = ArrayList<MvItem>()
        // Example: with 25 loaded items, begin is 15 and each incoming id is compared with indices
        // 15..24. Duplicates within the incoming page itself are kept.
        val availableSize = Math.min(items.size, 10)
        val begin = items.size - availableSize
        incoming.forEach {
            val hasItem = kotlin.run {
                for (i in begin until items.size) {
                    if (it.id == items[i].id) {
                        return@run true
                    }
                }
                return@run false
            }
            if (!hasItem) {
                newItem.add(it)
            }
        }
        return newItem
    }

    /** Reports the templates at [first]..[last] (the page's visible cells) as shown; the footer has none. */
    fun report(first: Int, last: Int) {
        // Clamped to the loaded items; for example, first = -1 and last = 12 with 10 items reports
        // positions 0..9, and last < first reports nothing.
        for (position in maxOf(first, 0)..minOf(last, items.size - 1)) {
            MvReporter.reportShow(items[position].id, items[position].trackType(), category = category)
        }
    }

    override fun onCoverClick(position: Int, coverView: View) {
        viewModel.detailInfo().value = MvDetailInfo(items, category, position, coverView)
    }

    /**
     * Example: with 12 items and isEnd false, the adapter reports 13 positions, and position 12 is
     * the footer.
     */
    override fun getItemCount(): Int {
        return if (isEnd) {
            items.size
        } else {
            items.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // View type 2 marks the footer cell, and view type 1 marks every template cell.
        return if (!isEnd && position == itemCount - 1) {
            2
        } else {
            1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == 1) {
            // The cast requires every holder of view type 1 to implement AttachableAnimatedView.
            val attachHolder = holder as AttachableAnimatedView
            attachHolder.setAttached(true)
            if (ABMockManager.getInstance().getBooleanValue(MvFeedUseDynamicCover::class.java, true,
                            "mv_feed_use_dynamic_cover", 31744, true)) {
                attachHolder.startAnimation()
            }
            if (!skipTracking) {
                // getAdapterPosition can be -1 while an update is pending, and the range check
                // skips that case.
                val position = holder.getAdapterPosition()
                val dataSize = items.size
                if (position in 0 until dataSize) {
                    val mvItem = items[position]
                    MvReporter.reportShow(mvItem.id, mvItem.trackType(), category = category)
                }
            }
        }
        // The footer is found by layout position, which is the last slot whenever isEnd is false.
        if (!isEnd && holder.layoutPosition == itemCount - 1) {
            //footer占满整行
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Mirrors the attach path, so animation stops once a cell leaves the window.
        if (holder.itemViewType == 1) {
            val attachHolder = holder as AttachableAnimatedView
            attachHolder.setAttached(false)
            if (ABMockManager.getInstance().getBooleanValue(MvFeedUseDynamicCover::class.java, true,
                            "mv_feed_use_dynamic_cover", 31744, true)) {
                attachHolder.stopAnimation()
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders bind nothing and return early, so only template cells can trigger the
        // load request below.
        if (holder is MvViewHolder) {
            holder.bind(position, items[position], this)
        } else {
            return
        }

        // Example: with 20 items, binding position 16 gives 20 - 16 = 4 and sends the request. The
        // loading flag blocks a repeat until a result resets it.
        if (items.size - position <= 4 && !loading && isEnd) {
            loading = true
            viewModel.loadMoreRequest().value = category
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            MvViewHolder(inflater.inflate(R.layout.mv_item, parent, false))
        } else if (category.categoryType == 2) {
            MvFooterViewHolder(View(parent.context))
        } else {
            MvFooterViewHolder(inflater.inflate(R.layout.tools_mv_footer, parent, false))
        }
    }
}
