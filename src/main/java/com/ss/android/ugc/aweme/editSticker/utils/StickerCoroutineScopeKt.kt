/*
 * Builds sticker coroutine scopes from ScopeSource's context and a parentless SupervisorJob, so
 * one failing child does not cancel its siblings, and sends uncaught exceptions to
 * StickerEnvironment's logger.
 */
package com.ss.android.ugc.aweme.editSticker.utils

import com.ss.android.ugc.asve.context.ScopeSource
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

fun createCoroutineScope(): CoroutineScope = CoroutineScope(
    ScopeSource.createContext().plus(SupervisorJob(null))
        .plus(StickerExceptionHandler(CoroutineExceptionHandler))
)

/**
 * Registering under CoroutineExceptionHandler's key is what makes the coroutine machinery find
 * this element as the scope's handler.
 */
private class StickerExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        StickerEnvironment.getLog().logException(exception)
    }

}
