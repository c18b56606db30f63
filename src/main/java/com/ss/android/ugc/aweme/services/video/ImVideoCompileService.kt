package com.ss.android.ugc.aweme.services.video

import com.ss.android.medialib.FFMpegManager
import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import io.reactivex.Single

/** Compiles a video for sending in a chat message. */
class ImVideoCompileService private constructor() {

    /** Writes the param's video to its output path when subscribed; fails with the converter's code. */
    fun compileImVideo(param: IAVProcessService.CompileParam): Single<IAVProcessService.CompileResult> =
        Single.fromCallable {
            val code = FFMpegManager.getInstance().convert(param.inputPath, param.outputPath)
            if (code != 0) throw IllegalStateException("compile failed: $code")
            IAVProcessService.CompileResult(param.outputPath)
        }

    companion object {
        private val INSTANCE = ImVideoCompileService()

        @JvmStatic
        fun getInstance(): ImVideoCompileService = INSTANCE
    }
}
