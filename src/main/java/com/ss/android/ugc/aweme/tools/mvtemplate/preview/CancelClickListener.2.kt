package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.content.DialogInterface

/**
 * Stateless shared instance that dismisses on any button.
 */
class CancelClickListener private constructor() : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        val instance = CancelClickListener()
    }
}
