/*
 * Holds the title row of a recycler list, looking up its text view once when the holder is built
 * so that binding need not search again.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R

public class VideoCategoryTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  public val titleView: DmtTextView

  init {
    titleView = itemView.findViewById<DmtTextView>(R.id.tvVideoCategoryTitle)!!
  }
}
