/*
 * Adapts an IFrameRefreshListener to FrameRefresher.Listener, passing each frame refresh call
 * straight on to the delegate.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.medialib.camera.FrameRefresher
import com.ss.android.ugc.asve.sandbox.aidl.IFrameRefreshListener

internal class CameraCallbackAdapter(private val delegate: IFrameRefreshListener) : FrameRefresher.Listener {
    override fun onFrameRefresh() {
        delegate.onFrameRefresh()
    }
}
