/*
 * Converts filePath into outPath with the FFmpeg manager on the invoking thread and passes its
 * return value to the callback.
 */
package com.ss.android.ugc.aweme.external.media

import com.ss.android.medialib.FFMpegManager
import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService

class FfmpegConvertAction(
    private val callback: IAVProcessService.IProcessCallback?,
    private val filePath: String,
    private val outPath: String
) : () -> Unit {
    override fun invoke() {
        // The safe call skips its argument, so a null callback means the convert call never runs.
        callback?.finish(FFMpegManager.getInstance().convert(filePath, outPath))
    }
}
