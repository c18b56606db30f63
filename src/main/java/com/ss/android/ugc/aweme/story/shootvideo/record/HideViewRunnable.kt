/*
 * Runnable that removes the given view from layout when run.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.View

class HideViewRunnable(val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
