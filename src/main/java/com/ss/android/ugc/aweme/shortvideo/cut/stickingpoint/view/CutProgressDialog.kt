package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.view

import android.content.Context

/**
 * The [LoadingDialog] over a compile, with no message and no cancel control. Its owner dismisses
 * it when the compile ends; a tap outside or back does not.
 */
class CutProgressDialog(context: Context) : LoadingDialog(context) {
    init {
        setCancelable(false)
    }
}
