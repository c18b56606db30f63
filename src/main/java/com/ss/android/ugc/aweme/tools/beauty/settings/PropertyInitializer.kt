/*
 * Supplies BeautySettings as a function object, so it can be passed anywhere a () ->
 * BeautySettings is expected. Invoke returns the beautySettings of the AppServices instance,
 * unless PatchProxy reports the call as supported and supplies the result instead.
 */
package com.ss.android.ugc.aweme.tools.beauty.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.BeautySettings

internal object PropertyInitializer : () -> BeautySettings {
    @kotlin.jvm.JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    override fun invoke(): BeautySettings {
        val patchRedirect: ChangeQuickRedirect? = patchRedirect
        val redirect: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 192755)
        if (redirect.isSupported) {
            return redirect.result as BeautySettings
        }
        return AppServices.getInstance().beautySettings
    }
}
