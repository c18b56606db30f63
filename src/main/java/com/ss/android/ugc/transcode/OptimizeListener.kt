package com.ss.android.ugc.transcode

/**
 * Told how one optimizing transcode (VeEditorHolder) goes: its task once started, the progress
 * (0 to 1), the path to use once done, a failure with its reason, or that it was cancelled.
 */
interface OptimizeListener {
    fun onStart(task: OptimizeTask)

    fun onProgress(progress: Float)

    fun onSuccess(inputPath: String, outputPath: String)

    fun onFailure(inputPath: String, outputPath: String, reason: String)

    fun onCancel(inputPath: String, outputPath: String)
}
