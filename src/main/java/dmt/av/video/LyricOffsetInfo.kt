package dmt.av.video

/** A new start (ms) of the music clip that a lyric sticker shows. */
data class LyricOffsetInfo(val startTime: Int)
