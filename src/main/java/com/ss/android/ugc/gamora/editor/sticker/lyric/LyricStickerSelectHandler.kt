/*
 * On selection of a lyric sticker, makes it the scene's lyric item, selects it, shows the lyric
 * panel, republishes its saved timing and notifies the lyric view model.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.property.RearMusicAutoLoop
import com.ss.android.ugc.aweme.shortvideo.audio.AudioTimeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem

internal class LyricStickerSelectHandler(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, LyricStickerItem?, Unit> {
  override fun invoke(subscriber: IdentitySubscriber, item: LyricStickerItem?) {
    item?.let {
      // Non-lyric items and null are ignored, leaving lyricItem unchanged.
      if (!it.stickerItem.isLyric) {
        return@let
      }
      scene.lyricItem = item
      scene.selectSticker(item.stickerItem.stickerId)
      scene.showLyricPanel(null, null)
      with(item.stickerItem) {
        // Timing comes from the item's stored fields, not the scene's, so reselecting a sticker
        // restores its own window.
        scene.publishEditViewModel.lyricAudioTimeLiveData.value = AudioTimeInfo(scene.currentStickerId(), mLyricInPoint, mLyricStartTime, mLyricOutPoint, RearMusicAutoLoop.getValue())
      }
      scene.lyricViewModel().onStickerSelected()
    }
  }
}
