/*
 * Supplies MaskService instances as a no-argument function. INSTANCE is the shared factory. Each
 * invoke returns the PatchProxy result when it is supported, and otherwise builds a new
 * MaskService with nothing cached between calls.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.tools.mvtemplate.net.MaskService

class ClipServiceFactory internal constructor() : () -> MaskService {

    companion object {

        @JvmField
        val INSTANCE = ClipServiceFactory()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): MaskService {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 196349)
        if (result.isSupported) {
            return result.result as MaskService
        }
        return MaskService()
    }
}
