package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediViewModel

/** The stick-point music panel: its animations, its music dialog and whether its music is loading. */
class CutVideoStickerPointMusicViewModel : JediViewModel<CutVideoStickerPointMusicState>() {
    override fun defaultState(): CutVideoStickerPointMusicState = CutVideoStickerPointMusicState()

    fun setLoading(loading: Boolean) {
        setState { copy(loading = loading) }
    }
}
