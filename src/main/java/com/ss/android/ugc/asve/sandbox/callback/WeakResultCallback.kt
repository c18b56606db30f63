/*
 * Exposes a RecordResult lambda as a SandboxListenerService binder stub. The lambda is held
 * weakly, so the caller must keep it reachable or results are dropped.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.ugc.asve.recorder.RecordResult
import com.ss.android.ugc.asve.sandbox.aidl.SandboxListenerService
import java.lang.ref.WeakReference

internal class WeakResultCallback(listener: (RecordResult) -> Unit) : SandboxListenerService.Stub() {
    private val listenerRef = WeakReference(listener)
    override fun onResult(result: RecordResult) {
        listenerRef.get()?.invoke(result)
    }
}
