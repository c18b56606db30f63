/*
 * Binds each toolbar item to a row the adapter builds in code, a FrameLayout wrapping an
 * ImageView, setting its icon, visibility, dimming and selection from the item. The adapter owns
 * its own copy of the list, and setItems replaces that copy whole and redraws every row.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * One icon per toolbar item. A tap runs the item's extra listener (an icon animation) and then its
 * click handler; a disabled item shows dimmed and does nothing.
 */
open class StoryBaseRecordToolbarAdapter(items: List<ToolbarItem>) : RecyclerView.Adapter<StoryBaseRecordToolbarAdapter.ViewHolder>() {

    /**
     * Copied from the constructor's list, so later changes to the caller's list don't reach the
     * adapter.
     */
    val items: MutableList<ToolbarItem> = ArrayList(items)
    /**
     * Set only once the adapter is attached; reading it before then throws.
     */
    lateinit var recyclerView: RecyclerView
        private set

    fun setItems(newItems: List<ToolbarItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val frame = FrameLayout(parent.context)
        val icon = ImageView(parent.context)
        frame.addView(icon)
        return ViewHolder(frame, icon)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        // GONE rather than INVISIBLE, so a hidden item takes no space in the list.
        holder.itemView.visibility = if (item.isVisible) View.VISIBLE else View.GONE
        holder.itemView.alpha = if (item.isDisabled) 0.5f else 1f
        holder.itemView.isSelected = item.isSelected
        // The item is captured when the row is bound, but isDisabled is read at tap time, so
        // disabling that item stops its taps even before a rebind.
        holder.itemView.setOnClickListener { v ->
            if (item.isDisabled) return@setOnClickListener
            // The extra listener gets the icon view, while the click handler gets the whole row.
            item.onClickListener?.onClick(holder.icon)
            item.clickHandler?.onClick(v, item)
        }
    }

    open class ViewHolder(itemView: View, val icon: ImageView) : RecyclerView.ViewHolder(itemView)
}
