/*
 * Converts int-result callbacks in both directions: a Kotlin (Int) -> Unit lambda becomes a binder
 * stub, and a SandboxIntResultService becomes a lambda.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.ugc.asve.sandbox.aidl.SandboxIntResultService

internal fun ((Int) -> Unit).toSandboxIntResultCallback(): SandboxIntResultService.Stub = SandboxIntResultCallback(this)

/**
 * The returned lambda forwards each result to the service's onResult.
 */
internal fun SandboxIntResultService.convert(): (Int) -> Unit = IntResultLambda(this)

private class IntResultLambda(private val service: SandboxIntResultService) : (Int) -> Unit {
    override fun invoke(result: Int) {
        service.onResult(result)
    }
}
