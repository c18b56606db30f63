/*
 * Turns an RxJava error signal into a callback that receives null and drops the Throwable, so
 * callers can treat failure as an empty result.
 */
package com.ss.android.ugc.aweme.tools.music.music.collect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class ErrorConsumer<T> internal constructor(private val callback: (t: Throwable?) -> Unit) : Consumer<Throwable> {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun accept(o: Throwable) {
        // When the Robust patch redirect reports the call as handled, the method returns and the
        // callback never fires.
        if (PatchProxy.proxy(arrayOf(o), this, patchRedirect, false, 195723).isSupported) {
            return
        }
        // On error the callback is notified with no result
        callback.invoke(null)
    }
}
