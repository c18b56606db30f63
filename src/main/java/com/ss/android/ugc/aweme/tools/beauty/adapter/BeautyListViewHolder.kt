package com.ss.android.ugc.aweme.tools.beauty.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.beauty.ComposerBeauty

/**
 * Holds one entry of the beauty list: its view, the spinner turned while the entry loads, and the
 * handler that a click on an enabled entry reaches with the entry and its position.
 */
class BeautyListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var loadingView: View? = null

    var onItemClick: ((ComposerBeauty, Int) -> Unit)? = null
}
