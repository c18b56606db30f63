/*
 * Supplies an IPoiService on each invoke. A proxy patch may supply the result first; if not,
 * PoiServiceImpl is asked to create one, with false as the argument.
 */
package com.ss.android.ugc.aweme.poi.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.poi.PoiServiceImpl
import com.ss.android.ugc.aweme.poi.service.IPoiService

object PoiServiceProvider : Function0<IPoiService> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): IPoiService {
        val patchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151345)
        return if (patchProxyResult.isSupported) {
            // On the patched path, the proxy's result is cast to IPoiService and returned as it
            // is.
            patchProxyResult.result as IPoiService
        } else {
            PoiServiceImpl.createIPoiServicebyMonsterPlugin(false) as IPoiService
        }
    }
}
