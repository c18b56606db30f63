/*
 * Shows a failure toast from a string resource on the app context, then logs a verbose line under
 * the save_photo tag. call returns what Log.v returns, the number of bytes written.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

import android.content.Context
import android.util.Log
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import java.util.concurrent.Callable

internal object ToastFailTask : Callable<Int> {

    override fun call(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178268)
        // When the patch proxy supports the call, its Int is returned, and neither the toast nor
        // the log line happens.
        if (result.isSupported) {
            return result.result as Int
        } else {
            ToastUtils.makeResToast(AppContextHolder.appContext as Context, 2131562552).show()
            return Log.v("save_photo", "toast failed")
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
