/*
 * Stops the clip screen's player and then forces a pre-draw pass on the window's decor view.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PreDrawHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dispatchPreDraw(activity: MvCutClipActivity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), null, changeQuickRedirect, true, 196326).isSupported) {
            return
        }
        activity.stopPlayer()
        // The dispatch only runs on Lollipop and later. Any Throwable it raises is swallowed, so a
        // failing dispatch cannot propagate out after the player has been stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // ignored
            }
        }
    }
}
