package com.ss.android.ugc.aweme.services.video

/**
 * One volume change that the editor posts for its player: the track (voice or music), the volume,
 * and for a ranged change the time range in ms it covers and the index of that range, so that a
 * later change with the same index replaces it. A whole-track change has no range (-1, -1) and
 * index 0.
 */
data class VEVolumeChangeOp(
    val type: Int,
    val volume: Float,
    val start: Int = -1,
    val end: Int = -1,
    val index: Int = 0
) {
    companion object {
        const val TYPE_VOICE = 0
        const val TYPE_MUSIC = 1

        @JvmStatic
        fun ofVoice(volume: Float) = VEVolumeChangeOp(TYPE_VOICE, volume)

        @JvmStatic
        fun ofVoice(volume: Float, start: Int, end: Int, index: Int) =
            VEVolumeChangeOp(TYPE_VOICE, volume, start, end, index)

        @JvmStatic
        fun ofMusic(volume: Float) = VEVolumeChangeOp(TYPE_MUSIC, volume)
    }
}
