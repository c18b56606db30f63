package com.ss.android.ugc.gamora.editor.sticker.lyric

/**
 * Draws the lyric stickers as the lyric panel changes them: the colour chosen for each sticker (by
 * its id), and a redraw of the preview when a sticker's lyric changes. The preview's engine
 * stand-in draws no lyric text, so the redraw is the editor's refresh.
 */
class LyricStickerPresenter(private val scene: EditLyricStickerScene) {

    private val colors = HashMap<Int, Int>()

    /** The colour last set on the sticker, null while none is. */
    fun lyricColor(stickerId: Int): Int? = colors[stickerId]

    fun setLyricColor(stickerId: Int, color: Int) {
        colors[stickerId] = color
        updateLyric(stickerId)
    }

    /** Redraws the sticker's lyric; nothing while no sticker is selected (-1) or no editor is made. */
    fun updateLyric(stickerId: Int) {
        if (stickerId >= 0) {
            scene.editViewModel().videoEditor.value?.refresh()
        }
    }
}
