/*
 * When invoked, finishes the optional callback with a new, empty ArrayList and examines no input.
 * If a Robust patch claims the call, the callback is not reached at all.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback

import java.util.ArrayList

class EmptyResultListCallback internal constructor(private val callback: IGetInfoCallback?) : Function0<Unit> {

    override operator fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 94763).isSupported) {
            return
        }

        callback?.finish(ArrayList<Any>())
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
