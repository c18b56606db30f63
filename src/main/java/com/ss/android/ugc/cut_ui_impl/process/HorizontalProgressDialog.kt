package com.ss.android.ugc.cut_ui_impl.process

import android.app.ProgressDialog
import android.content.Context

/**
 * The cut pages' progress dialog: a message over a 0..100 bar, telling its listeners when it is
 * dismissed or cancelled.
 */
@Suppress("DEPRECATION")
class HorizontalProgressDialog(context: Context) : ProgressDialog(context) {
    interface DismissListener {
        fun onDismiss()
    }

    interface CancelListener {
        fun onCancelled()
    }

    init {
        setProgressStyle(STYLE_HORIZONTAL)
        max = 100
    }

    fun setDismissListener(listener: DismissListener) = setOnDismissListener { listener.onDismiss() }

    fun setCancelListener(listener: CancelListener) = setOnCancelListener { listener.onCancelled() }
}
