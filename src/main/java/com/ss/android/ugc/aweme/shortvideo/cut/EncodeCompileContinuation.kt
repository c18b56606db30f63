package com.ss.android.ugc.aweme.shortvideo.cut

import android.ss.com.vboost.BoostPhase
import bolts.Continuation
import bolts.Task
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutSceneCompileListener
import dmt.av.video.VideoEditorHost

internal class EncodeCompileContinuation(val presenter: VECutVideoPresenter,
                                      val startTime: Long,
                                      private val outputPath: String,
                                      val sceneListener: CutSceneCompileListener
) : Continuation<Int, Unit>{
    override fun then(task: Task<Int>?) {
        val currentTime = System.currentTimeMillis()
        // Falls back to 30 when the task or its result is null.
        val bitrate = task?.result ?: 30
        val settings = CompileSettings(presenter.videoEditViewModel.originVideoList, outputPath, null, -1, -1, bitrate)
        presenter.previewController?.setCompiling(true)
        presenter.previewController?.setSelectedIndex(-1)
        presenter.boost(BoostPhase.BEGIN)
        VideoEditorHost.beginTrace(1, "encoding_video", "cut_video")
        presenter.videoEditor.compile(settings, EncodeCompileListener(this, currentTime - startTime, settings))
    }
}
