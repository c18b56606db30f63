package com.ss.android.ugc.aweme.poi.nearby.ui

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/** 先执行 Activity 的原方法，再在 API 21 及以上手动分发一次 OnPreDraw */
object PreDrawDispatcher {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dispatchPreDraw(activity: PoiStreetFeedActivity) {
        // The guard receives a null target and true because this method is static.
        if (PatchProxy.proxy(arrayOf(activity), null, changeQuickRedirect, true, 151095).isSupported) return
        activity.callOriginal()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // runCatching discards any exception thrown while the pre-draw listeners run, so such
            // a failure never reaches the caller. Below API 21, only callOriginal runs.
            runCatching { activity.window.decorView.viewTreeObserver.dispatchOnPreDraw() }
        }
    }
}
