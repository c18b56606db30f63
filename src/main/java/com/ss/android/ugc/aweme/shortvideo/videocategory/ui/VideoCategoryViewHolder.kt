/*
 * Holds one category row of a recycler list and its click listener, which passes the holder's
 * adapter position and the model's category to a callback, with clicks throttled by the base
 * listener.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.videocategory.model.VideoCategoryModel
import com.ss.android.ugc.aweme.ThrottledClickListener

public class VideoCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  public val titleView: DmtTextView

  init {
    titleView = itemView.findViewById<DmtTextView>(R.id.tvVideoCategory)!!
  }

  public class VideoCategoryClickListener(
    private val holder: VideoCategoryViewHolder,
    private val function: (Int, Any?) -> Unit?,
    private val model: VideoCategoryModel,
    index: Int
  ) : ThrottledClickListener(600) {
    override fun doClick(v: View) {
      // The position is read at click time rather than stored, so it reflects later changes to the
      // list.
      function.invoke(holder.getAdapterPosition(), model.category)
    }
  }
}
