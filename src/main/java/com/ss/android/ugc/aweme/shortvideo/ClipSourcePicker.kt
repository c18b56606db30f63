package com.ss.android.ugc.aweme.shortvideo

class ClipSourcePicker {
    // Returns the source whose non-zero duration is the shortest one below musicDuration.
    private fun pickSource(musicDuration: Long, videoDuration: Long, imageDuration: Long): SourceType {
        // A duration of zero means that source is absent.
        val audioValid = imageDuration != 0L
        val videoValid = videoDuration != 0L
        if (!audioValid && !videoValid) return SourceType.NONE
        // Equal non-zero durations skip this block, and the branch below then returns MUSIC first.
        if (audioValid && videoValid && videoDuration != imageDuration) {
            val minDuration = Math.min(musicDuration, Math.min(videoDuration, imageDuration))
            if (minDuration == imageDuration && minDuration < musicDuration) return SourceType.MUSIC
            if (minDuration == videoDuration && minDuration < musicDuration) return SourceType.VIDEO
        }
        if (audioValid) {
            val minDuration = Math.min(musicDuration, imageDuration)
            if (minDuration == imageDuration && minDuration < musicDuration) return SourceType.MUSIC
        }
        if (videoValid) {
            val minDuration = Math.min(musicDuration, videoDuration)
            if (minDuration == videoDuration && minDuration < musicDuration) return SourceType.VIDEO
        }
        return SourceType.NONE
    }

    /**
     * Image duration is always zero here. For example, (10000, 6000) gives VIDEO, while (10000,
     * 12000) and (6000, 6000) both give NONE.
     */
    fun resolveSource(musicDuration: Long, videoDuration: Long): SourceType =
        pickSource(musicDuration, videoDuration, 0)
}
