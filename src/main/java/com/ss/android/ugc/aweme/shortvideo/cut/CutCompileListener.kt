/*
 * Receives VE compile callbacks for the cut flow, reports their timing, and forwards each event to
 * the scene listener on the UI thread.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.ss.com.vboost.BoostPhase
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.ContentTypeResolver
import com.ss.android.vesdk.VEListener

internal class CutCompileListener(
    private val outer: CutCompileContinuation,
    private val elapsed: Long,
    private val settings: CompileSettings
) : VEListener.VEEditorCompileListener {
    override fun onCompileDone() {
        ContentTypeResolver.report(false, outer.presenter.currentScene(), "")
        outer.presenter.boost(BoostPhase.END)
        val currentTime = System.currentTimeMillis()
        // Status 0 marks success; elapsed is the wait before compiling, and the second duration
        // runs from startTime to completion.
        outer.presenter.reportCompile(0, elapsed, currentTime - outer.startTime, settings)
        outer.presenter.runOnUiThread {
            outer.sceneListener.onCompileDone()
            // The presenter is destroyed only after the scene listener has been told the compile
            // is done.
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
            // On failure the presenter stays alive, and the preview restarts instead of the
            // presenter being destroyed.
            outer.presenter.previewController?.restartPreview()
        }
    }
}
