package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Scrolls the material list slowly, and puts the target item at the start of the list. */
class MvLinearSmoothScroller(private val recyclerView: RecyclerView, context: Context) :
    LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        100f / displayMetrics.densityDpi

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
