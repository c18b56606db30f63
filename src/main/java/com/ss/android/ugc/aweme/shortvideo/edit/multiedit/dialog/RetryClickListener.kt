/*
 * Dialog click listener that runs its stored callback on any click, whatever dialog or button
 * index is passed.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog

import android.content.DialogInterface

class RetryClickListener internal constructor(
    private val onConfirm: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onConfirm()
    }
}
