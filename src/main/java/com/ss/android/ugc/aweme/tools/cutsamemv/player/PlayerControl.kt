/*
 * Playback contract for one video: set a listener and a source, then drive start, pause, resume,
 * stop and release.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.player

import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.ttvideoengine.VideoEngineListener

interface PlayerControl {

    fun setListener(listener: VideoEngineListener)

    fun setDataSource(aweme: Video): Boolean

    fun start()

    fun pause()

    fun resume()

    fun stop()

    fun release()

    fun isPlaying(): Boolean
}
