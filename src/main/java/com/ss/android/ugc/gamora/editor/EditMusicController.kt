package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.aweme.bp.music.MusicResult
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerComponent
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.gamora.editor.music.EditMusicViewModel

/**
 * The editor's music as the chooser's callbacks change it (MusicResultHandler, RefreshStickerAction):
 * a picked music becomes the edit's music and plays on the video editor, clearing takes it off, the
 * lyric layer adds or takes off the music's lyrics, and the stickers are redrawn over the new music.
 * The music scene makes one for the music chosen in its panel.
 */
class EditMusicController(private val scene: EditRootScene) {
    val videoEditModel: EditSession
        get() = scene.editSession

    /** Redraws the stickers on the preview. */
    val stickerPresenter = StickerRedraw()

    inner class StickerRedraw {
        fun refresh() {
            scene.editViewModel.videoEditor.value?.refresh()
        }
    }

    fun lyricsApi(): LyricStickerComponent =
        ApiCenter.of(scene.requireActivity()).get(LyricStickerComponent::class.java)

    /** Makes [music] the edit's music; with lyrics, also adds its lyric sticker in the layer's style. */
    fun applyMusic(music: AVMusic?, withLyrics: Boolean, auto: Boolean, callback: (() -> Unit)?) {
        PublishManager.inst().setCurrentMusic(music)
        if (withLyrics && music != null) {
            lyricsApi().addLyricSticker(music, lyricsApi().lyricStyle(), null, auto, callback)
        } else {
            callback?.invoke()
        }
    }

    /**
     * The chosen music's file becomes the edit's music and plays on the video editor, unless the
     * editor plays it already (the panel lays it on as it is picked); a skipped choice changes nothing.
     */
    fun handleMusicResult(result: MusicResult) {
        if (result.skipped || result.localPath == null) return
        videoEditModel.mMusicPath = result.localPath
        videoEditModel.mCurMusicLength = result.music?.duration ?: 0
        val editor = scene.editViewModel.videoEditor.value
        if (editor != null && editor.musicPath != result.localPath) {
            editor.addMusic(result.localPath, 0, result.music?.duration ?: 0, false)
        }
        scene.editViewModel.setMusicEnabled(true)
        musicViewModel().selectMusic(result.music)
    }

    fun clearMusic() {
        PublishManager.inst().setCurrentMusic(null)
        scene.editViewModel.setMusicEnabled(false)
        musicViewModel().selectMusic(null)
    }

    /** The activity's music view model, the one the toolbar's music entries (the pill, the bottom bar's mark) read. */
    private fun musicViewModel(): EditMusicViewModel =
        JediViewModelProviders.of(scene.requireActivity() as FragmentActivity).get(EditMusicViewModel::class.java)
}
