/*
 * Forwards onCancel to the given lambda; DraftLoadingDialogs passes it with
 * CancelType.VISIBLE_AFTER_5S.
 */
package com.ss.android.ugc.aweme.tools.draft.util

import com.ss.android.ugc.aweme.bt.dialog.LoadingDialog.CancelListener

class DraftLoadingDelayedCancelListener(private val cancel: () -> Unit) : CancelListener {
    override fun onCancel() {
        cancel()
    }
}
