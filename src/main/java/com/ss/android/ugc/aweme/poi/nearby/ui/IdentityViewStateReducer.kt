/*
 * Acts as a state reducer that hands back the incoming ViewState unchanged and ignores the Bundle,
 * which may be null.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.os.Bundle
import com.bytedance.jedi.arch.ViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object IdentityViewStateReducer : (ViewState, Bundle?) -> ViewState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override operator fun invoke(
            viewState: ViewState,
            bundle: Bundle?
    ): ViewState {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(viewState, bundle),
            this,
            changeQuickRedirect,
            false,
            151092
        )
        // The patched result is used, cast to ViewState, only when a replacement handled the call;
        // otherwise the identity result stands.
        return if (proxy.isSupported) {
            proxy.result as ViewState
        } else viewState
    }
}
