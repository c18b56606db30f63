/*
 * Shows a confirmation dialog on the preview page whose positive button forwards to the caller's
 * listener through ConfirmClickListener, so the listener may be null. A finishing activity gets no
 * dialog. Any exception while building or showing the dialog is logged and swallowed, so the
 * caller is not told whether it appeared.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.tools.utils.LogUtils

/**
 * 预览页面的确认弹窗
 */
object PreviewDialogHelper {

    fun showConfirmDialog(activity: Activity, listener: DialogInterface.OnClickListener?) {
        if (activity.isFinishing) {
            return
        }
        try {
            AlertDialog.Builder(activity, R.style.dialog_no_title)
                .setMessage(R.string.aja)
                .setNegativeButton(R.string.iq, CancelClickListener.instance)
                .setPositiveButton(
                    R.string.jxs,
                    ConfirmClickListener(listener)
                )
                .show()
        } catch (e: Exception) {
            // Only the exception's string form is logged.
            LogUtils.logError("$e")
        }
    }

}
