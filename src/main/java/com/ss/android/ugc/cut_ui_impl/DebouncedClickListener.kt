package com.ss.android.ugc.cut_ui_impl

import android.os.SystemClock
import android.view.View

/**
 * Passes a click to [onDebouncedClick] unless the previous one passed less than [interval] ms ago.
 */
abstract class DebouncedClickListener(private val interval: Long = 500L) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onDebouncedClick(v)
    }
}
