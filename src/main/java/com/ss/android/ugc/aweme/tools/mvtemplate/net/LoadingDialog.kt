package com.ss.android.ugc.aweme.tools.mvtemplate.net

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog as ProgressLoadingDialog

/**
 * The loading dialog over the MV media step: [show] puts it up with a message (the app's
 * uncancellable loading dialog); [execute] takes it down and runs the next step on the main thread.
 */
class LoadingDialog(private val activity: Activity) {
    private var dialog: ProgressLoadingDialog? = null

    fun show(message: String) {
        dialog?.dismiss()
        dialog = ProgressLoadingDialog.showLoading(activity, message)
    }

    fun execute(action: () -> Unit) {
        activity.runOnUiThread {
            dialog?.dismiss()
            dialog = null
            action()
        }
    }
}
