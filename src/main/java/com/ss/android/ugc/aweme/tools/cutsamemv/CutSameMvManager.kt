/*
 * Process-wide holder for the host-supplied CutSameMvService, a fixed version string, and small
 * helpers for reading a flag value and the app channel.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices

object CutSameMvManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isEnabledFlag(value: Int) = 1 == value

    /**
     * Must be assigned before any CutSameMvPresenter is constructed, because the presenter's init
     * dereferences it with !!.
     */
    @JvmStatic var service: CutSameMvService? = null
    @JvmStatic val version = "14.0.0"
    val appChannel: String?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 193554)
            // Uses the channel from the host app info unless the redirect claims the call and
            // supplies its own string.
            return if (result.isSupported) result.result as String? else AppServices.getInstance().getAppInfo().getChannel()
        }

}
