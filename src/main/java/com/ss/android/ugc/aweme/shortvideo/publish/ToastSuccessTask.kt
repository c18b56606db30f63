/*
 * Shows a toast with the text given at construction on the app context, then logs a verbose line
 * under the save_photo tag. The internal constructor means only code in this module can create
 * one, and call returns Log.v's byte count.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

import android.content.Context
import android.util.Log
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import java.util.concurrent.Callable

class ToastSuccessTask internal constructor(private val text: String) : Callable<Int> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun call(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178267)
        // When the patch proxy supports the call, its Int is returned instead, and neither the
        // toast nor the log line happens.
        if (result.isSupported) {
            return result.result as Int
        } else {
            ToastUtils.makeTextToast(AppContextHolder.appContext as Context, text).show()
            return Log.v("save_photo", "toast success")
        }
    }

}
