package com.ss.android.ugc.cut_ui_impl

import android.view.View

/**
 * Click handlers of the cut screens, with double taps within 500 ms dropped.
 */
object ViewClickUtils {
    @JvmStatic
    fun setOnClick(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener(object : DebouncedClickListener(500L) {
            override fun onDebouncedClick(v: View) = onClick(v)
        })
    }
}
