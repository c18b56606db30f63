/*
 * Adapts a SandboxPresenterService to PresenterListener, forwarding each event's type and value
 * unchanged to the delegate.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.medialib.presenter.PresenterListener
import com.ss.android.ugc.asve.sandbox.aidl.SandboxPresenterService

internal class SandboxPresenterAdapter(private val delegate: SandboxPresenterService) : PresenterListener {
    override fun onEvent(type: Int, value: Int) {
        delegate.onEvent(type, value)
    }
}
