/*
 * Adapts a cancel lambda to CancelableProgressDialog's OnCancelListener and invokes it on every
 * onCancel.
 */
package com.ss.android.ugc.aweme.tools.draft.util

import com.ss.android.ugc.aweme.views.CancelableProgressDialog

class DraftProgressCancelListener(private val cancel: () -> Unit) : CancelableProgressDialog.OnCancelListener {
    override fun onCancel() {
        cancel()
    }
}
