/*
 * Receives waveform data from AudioWaveManager and hands it to the scene's cut-music api. It
 * passes the video length given at construction and the duration of the music file. If
 * PatchProxy.proxy reports the call as supported, nothing reaches the scene.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import com.ss.android.ugc.aweme.shortvideo.cutmusic.AudioWaveManager
import com.ss.android.ugc.aweme.utils.AudioDurationUtils

class CutMusicCallback internal constructor(private val scene: EditRootScene, private val videoLength: Int) : AudioWaveManager.ResultCallback {

    override fun onResult(waveData: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(waveData), this, changeQuickRedirect, false, 204789).isSupported) {
            return
        }
        scene.cutMusicApi().setVideoLength(videoLength)
        // The duration is measured from the container's music path at callback time, not when this
        // callback was built, so a path changed in between is the one measured.
        val musicDuration = AudioDurationUtils.getDuration(scene.containerApi.musicPath, true)
        // waveData must be an AudioWaveData; null or any other type makes this cast throw.
        scene.cutMusicApi().setMusicSegment(waveData as AudioWaveData, musicDuration, 0)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
