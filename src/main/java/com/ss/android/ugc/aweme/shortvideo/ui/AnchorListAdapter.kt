package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.publish.SettingItem

/**
 * The publish settings panels' list: one row per setting, made and bound by PublishSettingAdapter
 * (with a divider under each row but the last when showDivider is set).
 */
class AnchorListAdapter(private val items: List<SettingItem>, showDivider: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = PublishSettingAdapter(showDivider)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            rows.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        rows.onBindViewHolder(items, position, holder, emptyList<Any>())
    }
}
