/*
 * RxJava error consumer that reports any failure to the optional callback as onMusicFailed(null);
 * with a null callback the error is simply dropped.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointMusicCallback
import io.reactivex.functions.Consumer

class MusicErrorConsumer internal constructor(private val callback: StickPointMusicCallback?) : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 173416).isSupported) {
            return
        }
        // The Throwable is not passed on, so the callback cannot tell what failed.
        callback?.onMusicFailed(null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
