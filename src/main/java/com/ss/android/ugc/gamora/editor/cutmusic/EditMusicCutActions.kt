/*
 * Declares the component API other editor parts call to feed music-cut settings, such as video
 * length and segment.
 */
package com.ss.android.ugc.gamora.editor.cutmusic

import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData

interface EditMusicCutActions : ComponentApi {
    fun setVideoLength(videoLength: Int)
    fun setMusicSegment(bean: AudioWaveData, length: Int, start: Int)
    fun setEnterFromLyric(enterFromLyric: Boolean)
}
