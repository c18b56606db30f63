/*
 * Effect listener given to the fetch that LiveCategoryFetchListener starts; it ignores start and
 * success, and onFail does nothing beyond the Robust patch check, so fetch outcomes go nowhere
 * from here.
 */
package com.ss.android.ugc.aweme.shortvideo.live

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class LiveFetchNoopEffectListener : BaseEffectListener {
    override fun onStart(effect: Effect?) {
    }

    override fun onFail(effect: Effect?, e: EffectTaskError) {
        if (PatchProxy.proxy(arrayOf(effect, e), this, redirect, false, 176874).isSupported) return
    }

    override fun onSuccess(o: Any?) {}

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
