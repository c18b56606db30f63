/*
 * Computes timing for recording against a stitched clip. It gives the clip's total length and says
 * whether the PGC music in the stitch params may be used. computeStitchTiming reads the music
 * length and takes the music's shootDuration, or the music length when there is none.
 * computeClipRange then places the clip so it ends at maxDuration, pulled earlier when needed to
 * stay inside the music.
 */
package com.ss.android.ugc.aweme.shortvideo.record.stitch

import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams
import kotlin.jvm.JvmStatic
import kotlin.math.min

/**
 * 拼接视频录制时音乐与视频片段的时间计算
 */
object StitchTiming {
    /**
     * 用视频长度+音乐起始时刻的大值为视频的长度
     */
    @JvmStatic
    fun getTotalDuration(stitchParams: StitchParams?): Int {
        if (stitchParams == null) {
            return 0
        }
        // A missing segment or file info counts as zero length, so the total is then just the
        // non-negative music start.
        val videoDuration = stitchParams.videoSegment?.videoFileInfo?.duration?.toInt() ?: 0
        return videoDuration + Math.max(stitchParams.musicStart, 0)
    }

    /**
     * 是否可使用stitchParams中的PGC音乐
     */
    @JvmStatic
    fun isPgcMusicApplicable(stitchParams: StitchParams?): Boolean {
        return stitchParams != null && stitchParams.music != null && stitchParams.isPGCMusic && stitchParams.musicStart >= 0
    }

    @JvmStatic
    fun computeStitchTiming(stitchParams: StitchParams, musicPath: String?, music: AVMusic?, maxDuration: Long): Triple<Long, Long, Long> {
        val musicLength = AppContextHolder.durationService.getDuration(musicPath)
        val shootDuration = music?.shootDuration?.toLong() ?: musicLength
        val (videoStart, videoEnd) = computeClipRange(stitchParams, maxDuration, musicLength, shootDuration)
        return Triple(musicLength, videoStart, videoEnd)
    }

    @JvmStatic
    private fun computeClipRange(stitchParams: StitchParams, maxDuration: Long, musicLength: Long, shootDuration: Long): Pair<Long, Long> {
        val videoDuration = stitchParams.videoSegment?.videoFileInfo?.duration ?: 0L
        // The default start makes the clip end at maxDuration; for example, maxDuration 15000 and
        // a 5000 ms clip give a start of 10000.
        val videoStart = maxDuration - videoDuration

        val videoTailMinSpace = 3 * 1000L

        val maxVideoStart = if (shootDuration > 0) {
            min(musicLength - stitchParams.musicStart - videoDuration, shootDuration - videoDuration)
        } else {
            musicLength - stitchParams.musicStart - videoDuration
        }

        // 尾部空间不足videoTailMinSpace时保持原起点
        val realMinVideoStart = if (maxVideoStart < videoTailMinSpace) {
            videoStart
        } else {
            min(videoStart, maxVideoStart)
        }

        val videoEnd = realMinVideoStart + videoDuration

        return Pair(realMinVideoStart, videoEnd)
    }
}
