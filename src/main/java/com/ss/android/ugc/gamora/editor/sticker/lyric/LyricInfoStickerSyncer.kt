/*
 * Copies the scene's current inPoint, startTime and outPoint onto the selected lyric sticker item
 * so it keeps the latest timing; with no lyricItem nothing is written.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.BaseJediView

internal class LyricInfoStickerSyncer(private val scene: EditLyricStickerScene) : Function2<BaseJediView, Unit, Unit> {
  override fun invoke(view: BaseJediView, unit: Unit) {
    scene.lyricItem?.let {
      with(it.stickerItem) {
        mLyricInPoint = scene.inPoint
        mLyricStartTime = scene.startTime
        mLyricOutPoint = scene.outPoint
      }
    }
  }
}
