/*
 * Extracts the video from inputPath into outputPath on the invoking thread and passes the
 * extractor's return value to the callback.
 */
package com.ss.android.ugc.aweme.external.media

import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import com.ss.android.vesdk.VEUtils

class ExtractVideoAction(
    private val callback: IAVProcessService.IProcessCallback?,
    private val inputPath: String,
    private val outputPath: String
) : () -> Unit {
    override fun invoke() {
        // The safe call skips its argument, so a null callback means no extraction runs.
        callback?.finish(VEUtils.extractVideo(inputPath, outputPath))
    }
}
