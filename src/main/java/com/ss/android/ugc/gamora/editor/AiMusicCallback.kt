/*
 * Receives the waveform picked in the audio-wave selection and hands it to the AI music
 * controller's wave API as a segment that spans the track's duration from offset zero.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import com.ss.android.ugc.aweme.shortvideo.cutmusic.AudioWaveManager

class AiMusicCallback(
        private val controller: EditAIMusicController,
        private val music: AVMusic
) : AudioWaveManager.MusicSelectionListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onMusicSelected(data: AudioWaveData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 204599).isSupported) return
        // A null selection is dropped, so no segment is set.
        data ?: return
        controller.musicWaveApi().setMusicSegment(data, music.duration, 0)
    }
}
