package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.ugc.asve.sandbox.aidl.SandboxIntResultService

/**
 * Hands an int result that comes over the sandbox binder to a local callback.
 */
internal class SandboxIntResultCallback(private val callback: (Int) -> Unit) : SandboxIntResultService.Stub() {
    override fun onResult(result: Int) {
        callback(result)
    }
}
