/*
 * Forwards each surface texture event to an optional outer listener, and also attaches or detaches
 * a Surface on the recorder's surface controller when the texture becomes available or is
 * destroyed.
 */
package com.ss.android.ugc.asve.recorder.view

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView
import com.ss.android.ugc.asve.recorder.CameraRecorder

internal class CameraTextureListener(private val listener: TextureView.SurfaceTextureListener?, private val recorder: CameraRecorder) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
        listener?.onSurfaceTextureAvailable(surfaceTexture, width, height)
        // This runs after the outer listener, wrapping the texture in a new Surface and passing
        // the device name; the completion callback does nothing.
        recorder.surfaceController().attachSurface(Surface(surfaceTexture), Build.DEVICE) {}
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture?): Boolean {
        recorder.surfaceController().detachSurface {}
        // The surface is detached first; with no outer listener, true is returned, so TextureView
        // releases the texture.
        return listener?.onSurfaceTextureDestroyed(surfaceTexture) ?: true
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
        listener?.onSurfaceTextureSizeChanged(surfaceTexture, width, height)
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture?) {
        listener?.onSurfaceTextureUpdated(surfaceTexture)
    }
}
