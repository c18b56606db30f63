/*
 * Supplies a VideoEditorDependImpl as a no-argument function, building a new instance on every
 * call unless PatchProxy supplies one.
 */
package com.tt.appbrandimpl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.miniapp.impl.VideoEditorDependImpl

internal object VideoEditorDependProvider : () -> VideoEditorDependImpl {
    override fun invoke(): VideoEditorDependImpl {
        // When PatchProxy reports the call as supported, its result is cast and returned in place
        // of a new instance.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 211175)
        return if (result.isSupported) {
            result.result as VideoEditorDependImpl
        } else VideoEditorDependImpl()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
