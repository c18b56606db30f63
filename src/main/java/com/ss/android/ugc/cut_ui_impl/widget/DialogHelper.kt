package com.ss.android.ugc.cut_ui_impl.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.ss.android.ugc.aweme.R

object DialogHelper {
    /** Asks whether to discard the text changes; only OK calls the listener. */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.cut_text_edit_discard)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
