package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.DialogInterface

/**
 * Forwards each dialog button click, with its dialog and button id, to the wrapped listener; when
 * that listener is null the click is ignored.
 */
class WrappingClickListener(private val listener: DialogInterface.OnClickListener?) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        listener?.onClick(dialog, which)
    }
}
