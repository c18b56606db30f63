package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size

import java.io.Serializable

/**
 * The multi-edit page's state across a retake: the recording as first opened
 * ([originMultiEditRecordData]), as edited now ([curMultiEditVideoRecordData]), whether a retake
 * changed its segment count, and the recording's metadata.
 */
class MultiEditVideoState : Serializable {
    @JvmField var originMultiEditRecordData: EditVideoRecordData? = null
    @JvmField var curMultiEditVideoRecordData: EditVideoRecordData? = null
    @JvmField var segmentSizeChange = false
    /** The page was opened to retake the recording's clips (RecordData.isMultiEditRetake). */
    @JvmField var isMultiEditRetake = false
    @JvmField var videoMetaData: String? = null
}
