package com.ss.android.ugc.aweme.watermark

import com.ss.android.ugc.aweme.shortvideo.util.ExportListener

/**
 * One export of the video engine: it reads the media at [inputMediaPath] and writes the result to
 * [outputMediaPath]; [exportListener], when set, hears its progress and end.
 */
open class BaseVideoTask(
    @JvmField val inputMediaPath: String,
    @JvmField val outputMediaPath: String,
    @JvmField var exportListener: ExportListener?
)
