package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size

import com.ss.android.vesdk.RecordData

/** Turns the engine's recording into the multi-edit page's record data and back. */
object EditVideoRecordHelper {

    /**
     * One segment for each recorded segment, laid end to end over the recording's files; the whole
     * recording plays. Null when nothing was recorded.
     */
    @JvmStatic
    fun create(recordData: RecordData?, editDir: String?): EditVideoRecordData? {
        if (recordData == null || recordData.segments.isEmpty()) return null
        val data = EditVideoRecordData()
        data.editDir = editDir
        var start = 0L
        for (segment in recordData.segments) {
            val end = start + segment.duration
            data.segmentDataList.add(EditVideoRecordData.SegmentData(recordData.videoPath, recordData.audioPath, start, end))
            start = end
        }
        data.playInOutTime = Pair(0, start.toInt())
        return data
    }

    /** The engine's recording for the page's segments: each lasts its span at its speed. */
    @JvmStatic
    fun toRecordData(record: EditVideoRecordData): RecordData {
        val recordData = RecordData()
        for (segmentData in record.segmentDataList) {
            val segment = RecordData.RecordSegment()
            segment.realDuration = segmentData.endTime - segmentData.startTime
            segment.duration = (segment.realDuration / segmentData.videoSpeed).toLong()
            segment.trimOutDuration = segment.duration
            segment.recordDuration = segment.realDuration
            recordData.segments.add(segment)
        }
        recordData.videoPath = record.segmentDataList.firstOrNull()?.videoPath
        recordData.audioPath = record.segmentDataList.firstOrNull()?.audioPath
        return recordData
    }
}
