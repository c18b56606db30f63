/*
 * Shows a two-button confirmation dialog and reports the user's choice as a Boolean to a callback
 * passed in at invoke time. The negative button hands that callback to InputDialogCancelListener,
 * which reports false, and the positive button hands it to InputDialogConfirmListener, which
 * reports true.
 */
package com.ss.android.ugc.aweme.servicimpl

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ies.dmt.ui.dialog.DmtDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter

/**
 * Implementing the function type lets callers run the action directly with a nullable callback. A
 * null callback still shows the dialog, but then neither button reports anything.
 */
class InputConfirmDialogAction(
    private val textPanel: String,
    private val fontPanel: String,
    private val panelContainer: FrameLayout,
    private val etParams: AVETParameter,
    private val showInputCallback: ((Boolean) -> Unit)?,
    private val appCompatActivity: AppCompatActivity
) : (((Boolean) -> Unit)?) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(stickerActionArgs: ((Boolean) -> Unit)?) {
        // When the proxy claims the call, the dialog is not shown at all.
        if (PatchProxy.proxy(
                arrayOf(stickerActionArgs),
                this,
                changeQuickRedirect,
                false,
                165765
            ).isSupported
        ) return
        // The message and both labels come from the activity's resources, and the dialog is built,
        // created and shown in one chain.
        DmtDialog.AlertDialogBuilder(appCompatActivity).setMessage(appCompatActivity.resources.getString(2131566784))
            .setNegativeButton(
                appCompatActivity.resources.getString(2131559844),
                InputDialogCancelListener(stickerActionArgs)
            )
            .setPositiveButton(
                appCompatActivity.resources.getString(2131566785),
                InputDialogConfirmListener(stickerActionArgs)
            ).build().create().show()
    }
}
