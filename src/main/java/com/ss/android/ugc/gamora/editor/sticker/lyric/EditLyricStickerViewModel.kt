package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.JediViewModel

/**
 * The lyric sticker panel's state (EditLyricStickerState), held by the editor's activity: a lyric
 * sticker is being edited while its panel shows.
 */
class EditLyricStickerViewModel : JediViewModel<EditLyricStickerState>() {
    override fun defaultState() = EditLyricStickerState()

    fun isEditing(): Boolean = withState { it.isVisible?.value == true }

    /** A lyric sticker on the video was picked: its panel shows. */
    fun onStickerSelected() {
        setState { SetVisible(true)(this) }
    }

    /** A music was picked in the song search: the panel closes while the music's lyrics load. */
    fun onMusicPicked() {
        setState { SetVisible(false)(this) }
    }

    /** The song search is over: its request (the music model) is cleared. */
    fun resetSearchState() {
        setState { copy(musicModel = null) }
    }
}
