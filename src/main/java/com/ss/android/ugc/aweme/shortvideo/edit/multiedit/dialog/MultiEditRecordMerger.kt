package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog

import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordData

/** Carries the multi-edit page's edits over to a recording made again (a retake). */
object MultiEditRecordMerger {

    /**
     * The new recording with the current edit kept: each segment that both have keeps its speed
     * and turn, and the music, its volumes and the single-video flag stay. Null when the new
     * recording has no segment.
     */
    fun merge(recorded: EditVideoRecordData, current: EditVideoRecordData): EditVideoRecordData? {
        if (recorded.segmentDataList.isEmpty()) return null
        recorded.segmentDataList.forEachIndexed { index, segment ->
            current.segmentDataList.getOrNull(index)?.let {
                segment.videoSpeed = it.videoSpeed
                segment.rotate = it.rotate
            }
        }
        recorded.isSingleVideo = current.isSingleVideo
        recorded.musicPath = current.musicPath
        recorded.musicTrimIn = current.musicTrimIn
        recorded.musicDuration = current.musicDuration
        recorded.isSoundLoop = current.isSoundLoop
        recorded.musicVolume = current.musicVolume
        recorded.originVolume = current.originVolume
        return recorded
    }
}
