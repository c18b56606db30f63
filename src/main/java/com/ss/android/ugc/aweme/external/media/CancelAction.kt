/*
 * Provides a no-argument action that reports cancellation to an optional process callback when it
 * is invoked.
 */
package com.ss.android.ugc.aweme.external.media

import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService

/**
 * Always finishes the callback with -1.
 */
class CancelAction(
    private val callback: IAVProcessService.IProcessCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.finish(-1)
    }
}
