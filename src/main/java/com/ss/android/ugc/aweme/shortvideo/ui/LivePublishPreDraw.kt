/*
 * Calls prepareWindow on the activity, then on Lollipop and newer forces a pre-draw dispatch on
 * the decor view, catching and ignoring any throwable.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.os.Build

object LivePublishPreDraw {

    @JvmStatic
    fun dispatchPreDrawSafely(activity: LivePublishActivity) {
        activity.prepareWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // failures of the forced pre-draw pass are ignored
            }
        }
    }
}
