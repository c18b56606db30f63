/*
 * Groups the music operations of the cut scene: the current track, its panel, the stick-point
 * adapter, registering a callback, clearing music and replacing the list.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointMusicCallback

interface CutMusicController {

    /**
     * May return null, so every caller must check for null.
     */
    fun getMusic(): AVMusic?

    fun getMusicPanel(): CutSceneListener?

    fun getStickPointAdapter(): IAnotherMusicService.IStickPointMusicAdapter?

    fun setMusicCallback(callback: StickPointMusicCallback)

    fun clearMusic()

    fun setMusicList(musicList: MutableList<AVMusic>)
}
