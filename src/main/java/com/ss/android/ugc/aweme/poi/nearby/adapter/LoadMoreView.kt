package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.content.Context
import android.view.Gravity
import android.widget.TextView

/**
 * The footer row of a load-more list (LoadMoreRecyclerViewAdapter): one centred line telling how
 * loading the next page goes. Grid decorations leave it without offsets.
 */
class LoadMoreView(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        minHeight = (48 * resources.displayMetrics.density).toInt()
    }
}
