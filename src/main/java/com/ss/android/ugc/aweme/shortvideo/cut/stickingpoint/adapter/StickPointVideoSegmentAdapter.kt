package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.cut.VideoSegmentAdapter
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointItemListener

/**
 * The clip row of the stick-point (music beat) cut: besides the add button it holds the auto
 * cell, whose clicks go to [itemListener].
 */
abstract class StickPointVideoSegmentAdapter : VideoSegmentAdapter() {
    var itemListener: StickPointItemListener? = null

    /** The auto cell; it never moves and hands its clicks to the adapter's item listener. */
    inner class StickPointAutoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: StickPointVideoSegmentAdapter
            get() = this@StickPointVideoSegmentAdapter

        init {
            itemView.setOnClickListener(StickPointAutoViewHolderClickListener(this))
        }
    }
}
