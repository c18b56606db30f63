/*
 * Supplies a CoroutineScope through a function object: each invoke first asks PatchProxy and
 * returns its result when it reports the call as supported, otherwise it returns what
 * createCoroutineScope() gives.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.utils.createCoroutineScope
import kotlinx.coroutines.CoroutineScope

class EffectScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        val r = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 92070)
        if (r.isSupported) return r.result as CoroutineScope
        return createCoroutineScope()
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
