/*
 * Shows a confirm dialog whose positive button runs the given callback, wrapped in either a cancel
 * or a retry listener. Both helpers use the same message and button texts.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog

import android.app.Activity
import com.bytedance.ies.dmt.ui.dialog.DmtAlertDialog
import com.ss.android.ugc.aweme.story.R

object ConfirmDialogHelper {
    fun showDiscardDialog(activity: Activity?, cancel: () -> Unit) {
        // With no usable activity, no dialog is shown and the callback runs at once, so the
        // caller's flow still goes on.
        if (activity == null || activity.isFinishing) {
            cancel()
            return
        }
        // The negative button has no listener, so only the positive button runs the callback.
        DmtAlertDialog.AlertDialogBuilder(activity)
            .setMessage(R.string.confirm_cancel_double_capture)
            .setNegativeButton(2131562477, null)
            .setPositiveButton(2131562483, CancelClickListener(cancel))
            .build()
            .createDialog()
            .show()
    }

    fun showRetryDialog(activity: Activity?, cancel: () -> Unit) {
        if (activity == null || activity.isFinishing) {
            cancel()
            return
        }
        DmtAlertDialog.AlertDialogBuilder(activity)
            .setMessage(R.string.confirm_cancel_double_capture)
            .setNegativeButton(2131562477, null)
            .setPositiveButton(2131562483, RetryClickListener(cancel))
            .build()
            .createDialog()
            .show()
    }
}
