/*
 * Adapts a SandboxProgressService to a ProgressListener, forwarding each progress type and value
 * unchanged to the delegate.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.ugc.asve.sandbox.aidl.SandboxProgressService
import com.ss.android.vesdk.VECallbacks.ProgressListener

internal class VEListenerAdapter(private val delegate: SandboxProgressService) : ProgressListener {
    override fun onProgress(type: Int, value: Float) {
        delegate.onProgress(type, value)
    }
}
