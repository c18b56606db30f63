/*
 * Error callback for a subscription. Every throwable, whatever its type or subscriber, makes the
 * given MusicianMusicListFragment show its load error, unless PatchProxy reports it supported the
 * call.
 */
package com.ss.android.ugc.aweme.discover.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MusicianErrorHandler(private val fragment: MusicianMusicListFragment) : Function2<IdentitySubscriber, Throwable, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(subscriber, throwable), this, changeQuickRedirect, false, 89093).isSupported) {
            return
        }
        fragment.showLoadError()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
