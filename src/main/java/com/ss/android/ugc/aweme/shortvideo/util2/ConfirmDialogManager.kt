/*
 * Shows a single confirm dialog with cancel and confirm buttons and runs the caller's callbacks.
 * The dialog is built once and kept in a shared field until it is dismissed, fails to show, or is
 * found not showing when a show is refused; the next call then builds a fresh one. While a dialog
 * is cached, later calls reuse it, so the context and callbacks from the call that built it stay
 * bound to its buttons. Confirm passes that context to the service hub's confirm handler before
 * running the callback.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.bytedance.ies.dmt.ui.dialog.CommonDialog.AlertDialogBuilder
import com.ss.android.ugc.aweme.br.util.LogHelper
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import com.ss.android.ugc.aweme.shortvideo.ViewTracker

object ConfirmDialogManager {
    /**
     * Holds the dialog between calls; null means the next call must build one.
     */
    private var dialog: Dialog? = null

    fun showConfirmDialog(context: Context, onCancel: () -> Unit = DefaultOnCancel,
                          onConfirm: () -> Unit = DefaultOnConfirm) {
        var tmpDialog: Dialog? = dialog
        if (null == tmpDialog) {
            tmpDialog =
                    AlertDialogBuilder(context)
                            .setTitle(R.string.confirm_title)
                            .setNegativeButton(R.string.cancel_control, CancelClickListener(onCancel))
                            .setPositiveButton(R.string.confirm_control, ConfirmClickListener(context, onConfirm))
                            .build()
                            .getDialog().apply { setOnDismissListener(DialogDismissListener) }
            dialog = tmpDialog
        }

        // It is shown only for an Activity that is not finishing. With any other context it is
        // not shown, and a dialog that is not showing is dropped from the cache.
        tmpDialog?.let {dia ->
            val isDialogOK = (
                    (context is Activity)
                            && !context.isFinishing
                            && !dia.isShowing
                    )
            if (isDialogOK) {
                try {
                    dia.show()
                    ViewTracker.onDialogShow(dia)
                } catch (e: Exception) {
                    LogHelper.logInfo(e.toString())
                    // If show threw but the dialog still ended up showing, the cache is kept so
                    // the dismiss listener clears it later.
                    if (!dia.isShowing) {
                        dialog = null
                    }
                }
            } else if (!dia.isShowing) {
                dialog = null
            }
        }

    }

    /**
     * No-op callbacks used when a caller passes none.
     */
    private object DefaultOnCancel : () -> Unit {
        override fun invoke() {
        }
    }

    private object DefaultOnConfirm : () -> Unit {
        override fun invoke() {
        }
    }

    private object DialogDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            // Clearing the cache on every dismiss makes the next call rebuild the dialog with that
            // call's context and callbacks.
            ConfirmDialogManager.dialog = null
        }
    }

    private class CancelClickListener(private val onCancel: () -> Unit)
        : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            // Dismissing first also fires the dismiss listener, so the cache is already cleared
            // when the callback runs.
            dialog.dismiss()
            onCancel()
        }
    }

    private class ConfirmClickListener(private val context: Context,
                                       private val onConfirm: () -> Unit)
        : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The handler runs before the caller's callback, with the context captured when the
            // dialog was built.
            AppContextHolder.serviceHub.getConfirmHandler().handleConfirm(context)
            onConfirm()
        }
    }

}
