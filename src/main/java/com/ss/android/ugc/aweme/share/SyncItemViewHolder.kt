package com.ss.android.ugc.aweme.share

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the publish sync options: the option's icon and name, switched on and off by a tap
 * (ItemClickHandler), reporting where it sits once laid out (ItemPositionReporter).
 */
class SyncItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface LayoutListener {
        fun onItemLocated(view: View, position: Int)
    }

    interface SelectionListener {
        fun onSyncToggled(type: Int, enabled: Boolean)
    }

    private val icon by lazy(ItemIconViewProvider(itemView))
    private val text by lazy(ItemTextViewProvider(itemView))

    var isViewEnabled = false
    var layoutListener: LayoutListener? = null
    var selectionListener: SelectionListener? = null

    fun bind(model: SyncToggleModel) {
        text.text = model.mSyncName
        isViewEnabled = model.enabled
        markSelected(isViewEnabled)
        itemView.setOnClickListener(ItemClickHandler(this, model))
        itemView.post(ItemPositionReporter(this, model))
    }

    /** A switched-off option is dimmed. */
    fun markSelected(selected: Boolean) {
        icon.alpha = if (selected) 1f else 0.4f
        text.isSelected = selected
    }
}
