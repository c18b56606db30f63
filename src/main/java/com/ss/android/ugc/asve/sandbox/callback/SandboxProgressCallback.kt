/*
 * Exposes a ProgressListener as a SandboxProgressService binder stub that forwards each progress
 * type and value.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.ugc.asve.sandbox.aidl.SandboxProgressService
import com.ss.android.vesdk.VECallbacks.ProgressListener
import java.lang.ref.WeakReference

internal class SandboxProgressCallback(listener: ProgressListener) : SandboxProgressService.Stub() {

    /**
     * This is a weak reference, so once the listener is collected, later progress calls are
     * dropped without error.
     */
    private val listenerRef = WeakReference(listener)

    override fun onProgress(type: Int, value: Float) {
        listenerRef.get()?.onProgress(type, value)
    }
}
