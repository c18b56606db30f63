/*
 * Runs the cut-video activity's beforePreDraw hook and then, from Lollipop on, triggers the
 * window's pre-draw listeners directly.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object VECutVideoActivityPreDraw {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dispatchPreDraw(receiver: VECutVideoActivity) {
        if (PatchProxy.proxy(arrayOf<Any>(receiver), null, changeQuickRedirect, true, 171826).isSupported) {
            return
        }
        receiver.beforePreDraw()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                receiver.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
                return
            }
        }
    }
}
