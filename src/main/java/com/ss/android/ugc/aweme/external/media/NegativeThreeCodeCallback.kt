/*
 * When invoked, finishes the optional callback with the fixed code -3 and reads no input; a
 * registered Robust patch replaces the call.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback

class NegativeThreeCodeCallback internal constructor(private val callback: IGetInfoCallback?) : Function0<Unit> {

    override operator fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 94770).isSupported) {
            return
        }

        // With a null callback this does nothing.
        callback?.finish(-3)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
