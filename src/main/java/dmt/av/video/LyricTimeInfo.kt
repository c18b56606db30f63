package dmt.av.video

/**
 * Where a music's lyrics fall: the start of the chosen clip (ms), the lyrics' own offset in it
 * (seconds) and how long they last (ms).
 */
data class LyricTimeInfo(val startTime: Int, val offsetSeconds: Float, val duration: Int)
