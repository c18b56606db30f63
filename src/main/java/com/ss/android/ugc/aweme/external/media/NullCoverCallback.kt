/*
 * When invoked, finishes the optional callback with null and examines no input; a registered
 * Robust patch runs in its place.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback

class NullCoverCallback internal constructor(private val callback: IGetInfoCallback?) : Function0<Unit> {

    override operator fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 94777).isSupported) {
            return
        }

        // With a null callback nothing happens.
        callback?.finish(null)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
