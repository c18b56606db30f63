package com.ss.android.ugc.aweme.share

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R

/**
 * A row of the platforms to sync a video to: its name and subtitle and whether it is picked; a
 * tap flips the pick and tells syncItem.
 */
class SelectSyncItemHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {
    var syncItem: PopupClickListener? = null
    private val name: TextView = itemView.findViewById(R.id.sync_item_name)
    private val subTitle: TextView = itemView.findViewById(R.id.sync_item_subtitle)
    private val check: CheckBox = itemView.findViewById(R.id.sync_item_check)

    fun bind(model: SyncOptionModel) {
        name.text = model.mSyncName
        subTitle.text = model.syncSubTitle
        subTitle.visibility = if (model.syncSubTitle.isEmpty()) View.GONE else View.VISIBLE
        check.isChecked = model.selected
        itemView.setOnClickListener {
            model.selected = !model.selected
            check.isChecked = model.selected
            syncItem?.onItemClick(model)
        }
    }
}
