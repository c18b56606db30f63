package com.ss.android.ugc.cut_ui_impl.process.template

import com.ss.android.ugc.transcode.CompressFailure
import com.ss.android.ugc.transcode.CompressedMedia
import com.ss.android.ugc.transcode.Compressor

/** The exporter's compressor callback: a failure is its error, the results its completion. */
abstract class ProgressListener : Compressor.Callback {
    abstract fun onError(failure: CompressFailure)

    abstract fun onComplete(mediaList: List<CompressedMedia>)

    override fun onFailure(failure: CompressFailure) = onError(failure)

    override fun onSuccess(mediaList: List<CompressedMedia>) = onComplete(mediaList)
}
