/*
 * Asks the lyric presenter to redraw the lyric of the current sticker, ignoring the view and unit
 * arguments.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.BaseJediView

internal class LyricViewUpdateHandler(private val scene: EditLyricStickerScene) : Function2<BaseJediView, Unit, Unit> {
  override fun invoke(view: BaseJediView, unit: Unit) {
    scene.lyricPresenter.updateLyric(scene.currentStickerId())
  }
}
