package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size

import java.io.Serializable

/**
 * A recording as the multi-edit page edits it: its segments (each with its own speed and span),
 * the span that plays, and the music laid over it. musicIndex is the music's track in the editor,
 * -1 while no music track was added.
 */
class EditVideoRecordData : Serializable {
    /** One recorded segment: its span in the recording (ms), its speed and its turn. */
    class SegmentData(
        @JvmField var videoPath: String?,
        @JvmField var audioPath: String?,
        @JvmField var startTime: Long,
        @JvmField var endTime: Long,
        @JvmField var videoSpeed: Float = 1f
    ) : Serializable {
        /** The clip's turn in degrees (0, 90, 180, 270). */
        @JvmField var rotate = 0

        fun copy() = SegmentData(videoPath, audioPath, startTime, endTime, videoSpeed).also { it.rotate = rotate }
    }

    @JvmField var segmentDataList: MutableList<SegmentData> = ArrayList()
    @JvmField var isSingleVideo = false
    @JvmField var editDir: String? = null
    /** The span that plays, in ms (in point, out point). */
    @JvmField var playInOutTime: Pair<Int, Int> = Pair(0, 0)

    @JvmField var musicPath: String? = null
    @JvmField var musicTrimIn = 0
    @JvmField var musicDuration = 0
    @JvmField var musicIndex = -1
    @JvmField var isSoundLoop = false
    @JvmField var musicVolume = 1f
    @JvmField var originVolume = 1f

    /** A deep copy: the segments are copied, so editing one never changes the other. */
    fun cloneData(): EditVideoRecordData {
        val copy = EditVideoRecordData()
        copy.segmentDataList = segmentDataList.mapTo(ArrayList()) { it.copy() }
        copy.isSingleVideo = isSingleVideo
        copy.editDir = editDir
        copy.playInOutTime = playInOutTime
        copy.musicPath = musicPath
        copy.musicTrimIn = musicTrimIn
        copy.musicDuration = musicDuration
        copy.musicIndex = musicIndex
        copy.isSoundLoop = isSoundLoop
        copy.musicVolume = musicVolume
        copy.originVolume = originVolume
        return copy
    }
}
