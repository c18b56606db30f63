/*
 * Builds a progress dialog by choosing among three dialog implementations from an AB value and
 * wiring the caller's cancel lambda into a listener. Values 1 and 2 use the loading dialog with
 * VISIBLE or VISIBLE_AFTER_5S cancel settings, and 3 and 4 use the cancelable progress dialog with
 * the same two settings.
 */
package com.ss.android.ugc.aweme.tools.draft.util

import android.app.ProgressDialog
import android.content.Context
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.bt.dialog.LoadingDialog.CancelType
import com.ss.android.ugc.aweme.bt.dialog.LoadingDialog
import com.ss.android.ugc.aweme.port.`in`.AVEnv
import com.ss.android.ugc.aweme.views.CancelableProgressDialog
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog as ShortVideoLoadingDialog

object DraftLoadingDialogs {

    // The AB value picks the dialog implementation and when its cancel button shows.
    fun createLoadingDialog(context: Context, cancel: () -> Unit): ProgressDialog {
        // Any value outside 1 to 4 falls to the plain loading dialog, which gets only a text
        // string and no listener, so the cancel lambda is not wired in that branch.
        return when (AVEnv.AB_SERVICE.abValue()) {
            1 -> LoadingDialog.create(
                context,
                CancelType.VISIBLE, DraftLoadingCancelListener(cancel)
            ) as ProgressDialog
            2 -> LoadingDialog.create(
                context,
                CancelType.VISIBLE_AFTER_5S, DraftLoadingDelayedCancelListener(cancel)
            ) as ProgressDialog
            3 -> CancelableProgressDialog.show(
                context,
                CancelableProgressDialog.CancelButtonVisibility.VISIBLE, DraftProgressCancelListener(cancel)
            ) as ProgressDialog
            4 -> CancelableProgressDialog.show(
                context,
                CancelableProgressDialog.CancelButtonVisibility.VISIBLE_AFTER_5S, DraftProgressDelayedCancelListener(cancel)
            ) as ProgressDialog
            else -> ShortVideoLoadingDialog.showLoading(
                context,
                context.getString(R.string.i81)
            ) as ProgressDialog
        }
    }
}
