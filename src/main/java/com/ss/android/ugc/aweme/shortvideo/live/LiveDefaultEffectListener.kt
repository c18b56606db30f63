/*
 * Effect listener that does nothing on start, failure or success; onFail only runs the Robust
 * patch check, so a loaded patch is the one way to give it behavior.
 */
package com.ss.android.ugc.aweme.shortvideo.live

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class LiveDefaultEffectListener : BaseEffectListener {
    override fun onStart(effect: Effect?) {
    }

    override fun onFail(effect: Effect?, e: EffectTaskError) {
        if (PatchProxy.proxy(arrayOf(effect, e), this, redirect, false, 176879).isSupported) return
    }

    override fun onSuccess(o: Any?) {
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
