/*
 * Declares what a video cut screen's player must provide: its context, surface and lifecycle
 * owner, playback control through prepare, start, pause and release, and queries for duration,
 * selected time range and player state.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.content.Context
import android.view.SurfaceView
import androidx.core.util.Pair
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.asve.editor.VideoEditor

interface CutPlayerView {
    fun getContext(): Context

    fun getSurfaceView(): SurfaceView

    fun prepare()

    fun getPlayerDuration(): Long

    fun setRecordListener(recordListener: VideoEditor)

    fun startPlayback()

    fun pausePlayback()

    fun release()

    fun getTimeRange(): Pair<Long, Long>

    fun getLifecycleOwner(): LifecycleOwner

    fun getPlayerState(): Int
}
