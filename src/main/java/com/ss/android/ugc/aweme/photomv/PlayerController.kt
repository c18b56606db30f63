/*
 * Contract for driving a player's lifecycle and playback from outside.
 */
package com.ss.android.ugc.aweme.photomv

interface PlayerController {

    fun prepare()

    fun setLooping(isLooping:Boolean)

    fun play()

    fun pause()

    fun stop()

    fun release()

    fun seekToStart()

}
