/*
 * A RecyclerView holder that only wraps its item view, with no binding.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MvFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
