/*
 * Defines a contract for reading and steering playback over a list of AVMusic items: the list,
 * play state, seeking, duration and selected index.
 */
package com.ss.android.ugc.aweme.bp.music

import com.ss.android.ugc.aweme.shortvideo.AVMusic

interface MusicProvider {

    fun getMusicList(): List<AVMusic>?

    fun isPlaying(): Boolean

    fun seekTo(startTimeMs: Long)

    fun getDuration(): Long

    fun getSelectedIndex():Int?

}
