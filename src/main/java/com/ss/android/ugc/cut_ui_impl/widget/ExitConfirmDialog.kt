package com.ss.android.ugc.cut_ui_impl.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.ss.android.ugc.aweme.R

/** Asks whether to leave the template page and lose its changes; only the exit button calls [listener]. */
object ExitConfirmDialog {
    @JvmStatic
    fun show(activity: Activity, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.cut_exit_message)
            .setPositiveButton(R.string.cut_exit_discard, listener)
            .setNegativeButton(R.string.cut_cancel, null)
            .show()
    }
}
