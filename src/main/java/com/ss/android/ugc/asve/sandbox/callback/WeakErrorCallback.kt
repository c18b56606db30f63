package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.ugc.asve.sandbox.aidl.SandboxErrorService
import com.ss.android.vesdk.VEListener
import java.lang.ref.WeakReference

internal class WeakErrorCallback(listener: VEListener.ErrorListener) : SandboxErrorService.Stub() {
    private val listenerRef = WeakReference(listener)
    override fun onError(code: Int, message: String?) {
        // The code and message reach the listener, if still referenced.
        listenerRef.get()?.onError(code, message)
    }
}
