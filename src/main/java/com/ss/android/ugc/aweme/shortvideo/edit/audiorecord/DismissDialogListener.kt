/*
 * Stateless singleton whose only effect is dismissing the clicked dialog, whatever button was
 * pressed.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener

internal object DismissDialogListener : OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
