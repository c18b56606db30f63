/*
 * A coroutine exception handler that is also a context element under whatever key the caller
 * supplies, so it can be added to a CoroutineContext; after the PatchProxy check, handleException
 * takes no action.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key)
    , CoroutineExceptionHandler {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * PatchProxy.proxy gets the first chance at the call. Either way, nothing here rethrows or
     * logs the exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(context, exception), this, changeQuickRedirect, false, 206044).isSupported) {
            return
        }
        // Exceptions are swallowed on purpose.
    }
}
