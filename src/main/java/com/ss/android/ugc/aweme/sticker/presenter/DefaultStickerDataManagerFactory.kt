/*
 * A no-argument factory that returns a fresh StickerPresenterImpl, built with all its default
 * constructor arguments, on each invoke, unless a supported PatchProxy result supplies the
 * instance.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DefaultStickerDataManagerFactory : () -> StickerPresenterImpl {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): StickerPresenterImpl {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 185692)
        if (proxyResult.isSupported) {
            return proxyResult.result as StickerPresenterImpl
        }
        return StickerPresenterImpl()
    }
}
