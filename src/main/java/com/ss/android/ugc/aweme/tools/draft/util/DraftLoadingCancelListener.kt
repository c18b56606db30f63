/*
 * Adapts a cancel lambda to the loading dialog's CancelListener and calls it on each cancel.
 */
package com.ss.android.ugc.aweme.tools.draft.util

import com.ss.android.ugc.aweme.bt.dialog.LoadingDialog.CancelListener

class DraftLoadingCancelListener(private val cancel: () -> Unit) : CancelListener {
    override fun onCancel() {
        cancel()
    }
}
