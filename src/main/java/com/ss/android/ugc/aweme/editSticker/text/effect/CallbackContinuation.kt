/*
 * Turns a nullable no-argument callback into a Bolts continuation that ignores the finished task's
 * result and returns whatever the callback returns, or null when there is no callback.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CallbackContinuation(
    private val callback: (() -> Unit)?
) : Continuation<Any?, Unit?> {
    override fun then(task: Task<Any?>): Unit? {
        val result = PatchProxy.proxy(arrayOf(task), this, quickRedirect, false, 92069)
        if (result.isSupported) return result.result as Unit?
        return callback?.invoke()
    }

    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }
}
