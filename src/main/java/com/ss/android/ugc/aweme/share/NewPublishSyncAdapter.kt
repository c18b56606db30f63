package com.ss.android.ugc.aweme.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R

/**
 * The publish page's row of platforms to sync the video to (items), each a SyncItemViewHolder that
 * reports where it sits and when it is switched.
 */
class NewPublishSyncAdapter(
    private val context: Context,
    private val layoutListener: SyncItemViewHolder.LayoutListener,
    private val selectionListener: SyncItemViewHolder.SelectionListener
) : RecyclerView.Adapter<SyncItemViewHolder>() {
    val items = ArrayList<SyncToggleModel>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncItemViewHolder =
        SyncItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_sync, parent, false))

    override fun onBindViewHolder(holder: SyncItemViewHolder, position: Int) {
        holder.layoutListener = layoutListener
        holder.selectionListener = selectionListener
        holder.bind(items[position])
    }
}
