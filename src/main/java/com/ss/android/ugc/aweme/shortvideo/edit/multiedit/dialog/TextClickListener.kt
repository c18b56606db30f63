/*
 * Dialog click listener that runs the stored retry callback on every click, whatever button index
 * arrives.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog

import android.content.DialogInterface

class TextClickListener(
    private val tag: String,
    private val onRetry: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onRetry()
    }
}
