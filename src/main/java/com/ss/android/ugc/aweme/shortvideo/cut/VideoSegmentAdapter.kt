package com.ss.android.ugc.aweme.shortvideo.cut

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The cut screen's row of clips. Its last cell is the add button, which the touch callbacks never
 * let move.
 */
abstract class VideoSegmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The add button's cell. */
    class AddVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
