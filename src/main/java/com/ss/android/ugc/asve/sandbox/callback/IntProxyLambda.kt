/*
 * Turns a SandboxIntService into an (Int) -> Unit function that passes each result to onResult.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.ugc.asve.sandbox.aidl.SandboxIntService

class IntProxyLambda(private val proxy: SandboxIntService) : (Int) -> Unit {
    override fun invoke(result: Int) {
        proxy.onResult(result)
    }
}
