/*
 * Counts one row per item plus, while the footer is shown, one more at the end. That last position
 * reports TYPE_FOOTER and gets a bare progress spinner. It is never passed to the subclass, which
 * creates and binds only item rows.
 */
package com.ss.android.ugc.aweme.common.adapter

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are its items (mItems), made and bound by the subclass, and a loading row
 * after them unless setShowFooter(false).
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    protected var mItems: MutableList<T> = ArrayList()
    private var showFooter = true

    /**
     * Notifies nothing; the row count changes on the next refresh.
     */
    fun setShowFooter(show: Boolean) {
        showFooter = show
    }

    abstract fun onCreateBasicViewHolder(group: ViewGroup?, position: Int): RecyclerView.ViewHolder

    abstract fun onBindBasicViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int)

    override fun getItemCount(): Int = mItems.size + if (showFooter) 1 else 0

    /**
     * Item rows all report type 0, so onCreateBasicViewHolder receives 0. Example: 5 items with
     * the footer give 6 rows, and position 5 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (showFooter && position == mItems.size) TYPE_FOOTER else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_FOOTER) object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        else onCreateBasicViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != TYPE_FOOTER) onBindBasicViewHolder(holder, position)
    }

    companion object {
        const val TYPE_FOOTER = -1
    }
}
