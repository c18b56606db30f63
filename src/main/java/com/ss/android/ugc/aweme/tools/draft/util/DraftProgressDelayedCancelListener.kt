/*
 * Forwards onCancel to the given lambda; DraftLoadingDialogs pairs it with the VISIBLE_AFTER_5S
 * cancel button visibility.
 */
package com.ss.android.ugc.aweme.tools.draft.util

import com.ss.android.ugc.aweme.views.CancelableProgressDialog

class DraftProgressDelayedCancelListener(private val cancel: () -> Unit) : CancelableProgressDialog.OnCancelListener {
    override fun onCancel() {
        cancel()
    }
}
