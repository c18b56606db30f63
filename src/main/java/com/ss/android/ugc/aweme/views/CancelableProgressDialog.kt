/*
 * Callers build the dialog through show(), which turns off cancelling before showing it. The
 * constructor adds the cancel button, and onCreate applies its visibility once the dialog's views
 * exist.
 */
package com.ss.android.ugc.aweme.views

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

/**
 * Spinner progress dialog with a cancel button whose visibility follows [visibility]. Pressing
 * the button notifies [listener] and dismisses the dialog; back and outside taps do not cancel.
 */
class CancelableProgressDialog(
    context: Context,
    private val visibility: CancelButtonVisibility,
    private val listener: OnCancelListener?
) : ProgressDialog(context) {

    enum class CancelButtonVisibility { GONE, VISIBLE, VISIBLE_AFTER_5S }

    interface OnCancelListener {
        fun onCancel()
    }

    init {
        // The button is declared before creation. AlertDialog builds the button view only during
        // onCreate, which is why visibility is applied there and not here.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ ->
            listener?.onCancel()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a button view, visibility is left as it is.
        val button = getButton(DialogInterface.BUTTON_NEGATIVE) ?: return
        when (visibility) {
            CancelButtonVisibility.GONE -> button.visibility = View.GONE
            CancelButtonVisibility.VISIBLE -> button.visibility = View.VISIBLE
            CancelButtonVisibility.VISIBLE_AFTER_5S -> {
                button.visibility = View.GONE
                // The button starts hidden, and a posted action shows it 5000 ms later.
                button.postDelayed({ button.visibility = View.VISIBLE }, 5000L)
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(context: Context, visibility: CancelButtonVisibility, listener: OnCancelListener?): CancelableProgressDialog {
            val dialog = CancelableProgressDialog(context, visibility, listener)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // For a finishing activity the configured dialog is returned without show(), so
            // callers still get an instance back.
            if (context is Activity && context.isFinishing) return dialog
            dialog.show()
            return dialog
        }
    }
}
