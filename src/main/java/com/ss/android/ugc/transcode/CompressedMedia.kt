package com.ss.android.ugc.transcode

/** One clip after compression: whether it was compressed, and the path to use from now on. */
data class CompressedMedia(val isCompressed: Boolean, val outputPath: String)

/** Why a compression failed: the clip and the transcoder's reason. */
class CompressFailure(val path: String, val message: String)
