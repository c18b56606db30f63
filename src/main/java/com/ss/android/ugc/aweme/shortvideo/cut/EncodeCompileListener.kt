/*
 * Handles VE compile callbacks for the encode flow in the same way as the cut flow, but it closes
 * the encoding_video trace on success instead of reporting the content type.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.ss.com.vboost.BoostPhase
import com.ss.android.vesdk.VEListener
import dmt.av.video.VideoEditorHost

internal class EncodeCompileListener(
    private val outer: EncodeCompileContinuation,
    private val elapsed: Long,
    private val settings: CompileSettings
) : VEListener.VEEditorCompileListener {
    override fun onCompileDone() {
        VideoEditorHost.endTrace(1, "encoding_video")
        outer.presenter.boost(BoostPhase.END)
        val currentTime = System.currentTimeMillis()
        // Reports status 0 with the wait before compiling and the time elapsed since startTime.
        outer.presenter.reportCompile(0, elapsed, currentTime - outer.startTime, settings)
        outer.presenter.runOnUiThread {
            outer.sceneListener.onCompileDone()
            // Destroy runs on the UI thread, after the scene listener has been told of completion.
            outer.presenter.destroy()
        }
    }

    override fun onCompileProgress(progress: Float) {
        outer.presenter.runOnUiThread { outer.sceneListener.onCompileProgress(progress) }
    }

    override fun onCompileError(error: Int, ext: Int, f: Float, msg: String?) {
        outer.presenter.boost(BoostPhase.END)
        val currentTime = System.currentTimeMillis()
        outer.presenter.reportCompile(1, elapsed, currentTime - outer.startTime, settings, error, msg.orEmpty())
        outer.presenter.runOnUiThread {
            outer.sceneListener.onCompileError(error, ext, f, msg)
            // After an error the preview restarts, so the presenter stays usable.
            outer.presenter.previewController?.restartPreview()
        }
    }
}
