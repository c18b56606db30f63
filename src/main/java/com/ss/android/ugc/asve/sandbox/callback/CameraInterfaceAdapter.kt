/*
 * Adapts an ICameraPreviewListener to IESCameraInterface.PreviewListener, passing each preview
 * call straight on to the delegate.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.medialib.camera.IESCameraInterface
import com.ss.android.ugc.asve.sandbox.aidl.ICameraPreviewListener

internal class CameraInterfaceAdapter(private val delegate: ICameraPreviewListener) : IESCameraInterface.PreviewListener {
    override fun onPreview() {
        delegate.onPreview()
    }
}
