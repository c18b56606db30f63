package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback

/**
 * Told when the stick-point mode's music could not be had: the music list (its error, or null
 * when none is known) or the resources the beat analysis needs.
 */
interface StickPointMusicCallback {
    fun onMusicFailed(e: Exception?)

    fun onResourcesFailed(e: Exception)
}
