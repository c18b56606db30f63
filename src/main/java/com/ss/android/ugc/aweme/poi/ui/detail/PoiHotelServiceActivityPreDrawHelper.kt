/*
 * Runs the activity's beforePreDraw step. Then, on Lollipop and newer, it makes the decor view's
 * tree observer dispatch its pre-draw listeners right away.
 */
package com.ss.android.ugc.aweme.poi.ui.detail

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PoiHotelServiceActivityPreDrawHelper {
    @JvmStatic
    fun dispatchPreDraw(activity: PoiHotelServiceActivity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), null, changeQuickRedirect, true, 152923)
                        .isSupported) {
            return
        }
        // This runs on every API level, even where the forced dispatch below is skipped.
        activity.beforePreDraw()
        // Any failure while forcing the pre-draw pass is ignored
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }

        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
