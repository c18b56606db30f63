/*
 * Dialog click listener that ignores which dialog and button fired it and just runs the stored
 * callback.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog

import android.content.DialogInterface

class CancelClickListener internal constructor(
    private val onConfirm: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onConfirm()
    }
}
