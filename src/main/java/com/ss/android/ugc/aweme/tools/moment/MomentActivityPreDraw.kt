/*
 * Prepares the activity for drawing, then on API 21 and up forces a decor-view pre-draw pass,
 * swallowing any throwable.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.os.Build

object MomentActivityPreDraw {
    @JvmStatic
    fun dispatchPreDraw(activity: MomentActivity) {
        activity.prepareForPreDraw()
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                return
            }
        }
    }
}
