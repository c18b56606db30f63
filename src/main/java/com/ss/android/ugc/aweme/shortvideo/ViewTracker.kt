package com.ss.android.ugc.aweme.shortvideo

import android.app.Dialog
import android.util.Log

/**
 * Tracks the tools' views that come into sight: each dialog shown is written to the app log with
 * its kind.
 */
object ViewTracker {
    const val TAG = "ViewTracker"

    @JvmStatic
    fun onDialogShow(dialog: Dialog) {
        Log.i(TAG, "dialog shown: ${dialog.javaClass.name}")
    }
}
