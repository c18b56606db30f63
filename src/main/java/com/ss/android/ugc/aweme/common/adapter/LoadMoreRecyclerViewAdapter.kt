/*
 * Keeps its own copy of the items, always followed by one footer row whose text and visibility
 * follow loadMoreState. The state setters rebind only that footer. Binding an idle footer behind a
 * non-empty list asks loadMoreListener for the next page, and tapping the footer loads again only
 * in the pull-up state. The caller moves the state to loading, empty or pull-up as its request
 * runs, and back to idle when more may load.
 */
package com.ss.android.ugc.aweme.common.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.nearby.adapter.LoadMoreView

/**
 * A list adapter with a footer row that tells how loading the next page goes: nothing (idle),
 * loading, no more pages, or a prompt to pull up (after a failed load; tapping it loads again).
 * When the footer comes into view while idle, the load-more listener is asked for the next page.
 */
abstract class LoadMoreRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ILoadMore {
        fun loadMore()
    }

    var loadMoreListener: ILoadMore? = null
    protected val items = ArrayList<T>()
    var loadMoreState = STATE_IDLE
        private set

    /**
     * Copies the list, so later changes to the caller's list do not show, and null empties it. The
     * full refresh also rebinds the footer, which may start a load.
     */
    fun setData(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun showLoadMoreLoading() = setState(STATE_LOADING)

    fun resetLoadMoreState() = setState(STATE_IDLE)

    fun showLoadMoreEmpty() = setState(STATE_EMPTY)

    fun showPullUpLoadMore() = setState(STATE_PULL_UP)

    private fun setState(state: Int) {
        // An unchanged state skips the rebind, so calling resetLoadMoreState while idle posts no
        // second load.
        if (loadMoreState == state) return
        loadMoreState = state
        // The footer sits at items.size, for example position 20 behind 20 items.
        notifyItemChanged(items.size)
    }

    protected abstract fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    protected abstract fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * The footer row is counted even for an empty list.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position == items.size) TYPE_FOOTER else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != TYPE_FOOTER) return onCreateBasicViewHolder(parent, viewType)
        val footer = LoadMoreView(parent.context)
        // In a staggered grid the footer spans every column instead of taking one cell.
        footer.layoutParams = if (parent is RecyclerView && parent.layoutManager is StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { isFullSpan = true }
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        footer.setOnClickListener {
            if (loadMoreState == STATE_PULL_UP) loadMoreListener?.loadMore()
        }
        return object : RecyclerView.ViewHolder(footer) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            onBindBasicViewHolder(holder, position)
            return
        }
        val footer = holder.itemView as TextView
        when (loadMoreState) {
            STATE_LOADING -> footer.setText(R.string.load_more_loading)
            STATE_EMPTY -> footer.setText(R.string.load_more_empty)
            STATE_PULL_UP -> footer.setText(R.string.load_more_pull_up)
            else -> footer.text = ""
        }
        // Invisible rather than gone, so the idle footer keeps its place in the layout.
        footer.visibility = if (loadMoreState == STATE_IDLE) View.INVISIBLE else View.VISIBLE
        // An empty list starts no load here. The posted call checks the state again because the
        // state may have left idle before the call runs.
        if (loadMoreState == STATE_IDLE && items.isNotEmpty()) {
            // Posted: the listener changes the footer, which may not happen while it is bound.
            footer.post { if (loadMoreState == STATE_IDLE) loadMoreListener?.loadMore() }
        }
    }

    companion object {
        /**
         * Only idle hides the footer, and only pull-up responds to taps.
         */
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_PULL_UP = 3
        const val TYPE_FOOTER = -1
    }
}
