/*
 * Wraps an optional EffectListener as a (progress, size) function, passing each update to its
 * onProgress unless a registered hot patch takes the call.
 */
package com.ss.ugc.effectplatform.listener

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProgressForwarder(private val listener: EffectListener?) :
        ((Int, Long) -> Unit) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(progress: Int, size: Long) {
        if (PatchProxy.proxy(arrayOf(progress, size), this, changeQuickRedirect, false, 210029).isSupported) {
            return
        }
        // A null listener makes the call a no-op.
        listener?.onProgress(progress, size)
    }
}
