/*
 * Runs after a Bolts task that yields a bitrate. It builds compile settings for either the import
 * path or the background path, marks the preview as compiling, begins a boost phase and then
 * starts the VE compile. A CutCompileListener receives the result, ends the boost, and then either
 * destroys the presenter or restarts the preview.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.ss.com.vboost.BoostPhase
import bolts.Continuation
import bolts.Task
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.setting.ImportCompileExternalSettings
import com.ss.android.ugc.aweme.shortvideo.cache.MediaFile
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutSceneCompileListener

internal class CutCompileContinuation(val presenter: VECutVideoPresenter,
                                      val startTime: Long,
                                      private val backgroundMode: Boolean,
                                      private val workspace: MediaFile,
                                      val sceneListener: CutSceneCompileListener
) : Continuation<Int, Unit>{
    override fun then(task: Task<Int>?) {
        val currentTime = System.currentTimeMillis()
        // A null task or a null result falls back to a bitrate of 30.
        val bitrate = task?.result ?: 30
        val importExternal = SettingsManager.getInstance()
            .getValueSafely(ImportCompileExternalSettings::class.java,
                "import_compile_external_settings",
                "")
        // Foreground import passes the external settings string, while background mode passes the
        // presenter's rotation instead.
        val settings: CompileSettings = if (!backgroundMode) MvClipConverter.buildImportSettings(
            presenter.videoEditViewModel.originVideoList,
            workspace,
            bitrate,
            importExternal
        ) else MvClipConverter.buildBackgroundSettings(
            presenter.videoEditViewModel.originVideoList,
            workspace,
            bitrate,
            presenter.rotation
        )

        presenter.previewController?.setCompiling(true)
        presenter.previewController?.setSelectedIndex(-1)
        presenter.boost(BoostPhase.BEGIN)
        // currentTime - startTime is the wait before compiling began; the listener later measures
        // the full time from startTime.
        presenter.videoEditor.compile(settings, CutCompileListener(this, currentTime - startTime, settings))
    }
}
