/*
 * Exposes a PresenterListener as a SandboxPresenterService binder stub. The listener is held
 * weakly, so events arriving after it is collected are dropped.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.medialib.presenter.PresenterListener
import com.ss.android.ugc.asve.sandbox.aidl.SandboxPresenterService
import java.lang.ref.WeakReference

internal class WeakPresenterCallback(listener: PresenterListener) : SandboxPresenterService.Stub() {

    private val listenerRef = WeakReference(listener)

    override fun onEvent(type: Int, value: Int) {
        listenerRef.get()?.onEvent(type, value)
    }
}
