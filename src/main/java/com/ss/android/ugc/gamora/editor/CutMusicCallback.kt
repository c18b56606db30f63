package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import com.ss.android.ugc.aweme.shortvideo.cutmusic.AudioWaveManager
import com.ss.android.ugc.aweme.utils.AudioDurationUtils

class CutMusicCallback internal constructor(private val scene: EditRootScene, private val videoLength: Int) : AudioWaveManager.ResultCallback {

    override fun onResult(obj: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(obj), this, changeQuickRedirect, false, 204789).isSupported) {
            return
        }
        scene.cutMusicApi().setVideoLength(videoLength)
        // The track duration is read from the music path each time a wave result arrives.
        val musicDuration = AudioDurationUtils.getDuration(scene.containerApi.musicPath, true)
        // obj must be an AudioWaveData; null or any other type makes this cast throw.
        scene.cutMusicApi().setMusicSegment(obj as AudioWaveData, musicDuration, 0)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
