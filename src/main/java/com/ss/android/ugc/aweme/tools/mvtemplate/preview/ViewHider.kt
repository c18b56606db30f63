/*
 * A Runnable that sets the given image to GONE, which also frees its layout space.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.View
import android.widget.ImageView

/**
 * 隐藏图片
 */
class ViewHider internal constructor(private val view: ImageView) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
