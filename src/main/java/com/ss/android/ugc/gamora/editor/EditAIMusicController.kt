package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.gamora.editor.cutmusic.EditMusicCutActions

/**
 * The editor's AI-recommended music as AiMusicCallback reaches it: the recommended track's wave
 * goes to the music-cut panel. Written from that caller; nothing makes it yet.
 */
class EditAIMusicController(private val scene: EditRootScene) {
    fun musicWaveApi(): EditMusicCutActions = scene.cutMusicApi()
}
