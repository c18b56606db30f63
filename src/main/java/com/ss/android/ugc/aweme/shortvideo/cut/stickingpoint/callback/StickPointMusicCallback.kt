package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback

import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * Told of the stick-point mode's music: the list, the music loaded, or that it could not be had:
 * the music list (its error, or null when none is known) or the resources the beat analysis needs.
 */
interface StickPointMusicCallback {
    /** The music list the panel offers. */
    fun onMusicListLoaded(musicList: List<AVMusic>?)

    /** [music] is downloaded for the beat analysis; [isRecommend] when it is the recommended one. */
    fun onMusicLoaded(music: AVMusic, isRecommend: Boolean)

    fun onMusicFailed(e: Exception?)

    fun onResourcesFailed(e: Exception)
}
