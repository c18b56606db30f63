/*
 * Rx error consumer that only prints the received throwable's stack trace and ignores a null
 * throwable.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(throwable: Throwable?) {
        // A supported Robust patch returns before anything is printed.
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 85290).isSupported) {

            return
        }
        throwable?.printStackTrace()

    }
}
