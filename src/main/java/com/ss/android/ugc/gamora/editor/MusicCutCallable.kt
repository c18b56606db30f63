/*
 * Adds a music track to the scene's video editor in a callable, refreshes the preview and returns
 * the filter id, with wave data when requested.
 */
package com.ss.android.ugc.gamora.editor

import android.util.Pair
import com.ss.android.ugc.aweme.shortvideo.MusicWaveData
import com.ss.android.ugc.aweme.shortvideo.cutmusic.MusicWaveHelper
import java.util.concurrent.Callable

class MusicCutCallable internal constructor(
    private val scene: EditRootScene,
    private val musicPath: String,
    private val startTime: Int,
    private val endTime: Int,
    private val withWave: Boolean,
) : Callable<Pair<Int, MusicWaveData?>?> {
    override fun call(): Pair<Int, MusicWaveData?>? {
        if (scene.editorViewModel.videoEditorLiveData.value == null) {
            return null
        }
        // The third argument is endTime minus startTime, so a start of 2000 and an end of 17000
        // pass 15000.
        val musicFilter = scene.editorViewModel.videoEditorLiveData.value!!.addMusic(musicPath, startTime, endTime - startTime, false)
        scene.editorViewModel.videoEditorLiveData.value!!.refreshPreview()
        // 这里判断musicFilter的id是否合法
        if (musicFilter >= 0 && withWave) {
            return Pair(musicFilter, MusicWaveHelper.loadWaveData(musicPath, true, null))
        }
        return Pair(musicFilter, null)
    }
}
