package com.ss.android.ugc.aweme.shortvideo.cut.videoedit

import com.ss.android.ugc.aweme.common.ShareContext
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.widget.CoverFrameStream

/**
 * Defaults are three zeros for frameSizes, null for frames and floatParams, mode 0 and no overlay.
 */
class EditParams constructor(val frameSizes: IntArray = IntArray(3), val frames: List<VideoSegment2>? = null, val floatParams: HashMap<String, Float>? = null, val mode: Int = 0, val overlay: CoverFrameStream? = null) {
    /** The share from another app that the media came in with, if any. */
    var mediaInfo: ShareContext? = null
}
