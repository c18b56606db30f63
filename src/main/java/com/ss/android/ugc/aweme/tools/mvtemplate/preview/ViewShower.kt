/*
 * A Runnable that sets the given image to VISIBLE, so showing it can be deferred.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.View
import android.widget.ImageView

/**
 * 显示图片
 */
class ViewShower internal constructor(private val view: ImageView) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
