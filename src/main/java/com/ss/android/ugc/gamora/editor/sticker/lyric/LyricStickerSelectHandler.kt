package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.property.RearMusicAutoLoop
import com.ss.android.ugc.aweme.shortvideo.audio.AudioTimeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem

internal class LyricStickerSelectHandler(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, LyricStickerItem?, Unit> {
  override fun invoke(p1: IdentitySubscriber, p2: LyricStickerItem?) {
    p2?.let {
      // Non-lyric stickers are ignored and leave lyricItem as it was.
      if (!it.stickerItem.isLyric) {
        return@let
      }
      scene.lyricItem = p2
      scene.selectSticker(p2.stickerItem.stickerId)
      scene.showLyricPanel(null, null)
      with(p2.stickerItem) {
        // Timing comes from the sticker's stored values, not the scene's, so reselecting a sticker
        // restores its own clip.
        scene.publishEditViewModel.lyricAudioTimeLiveData.value = AudioTimeInfo(scene.currentStickerId(), mLyricInPoint, mLyricStartTime, mLyricOutPoint, RearMusicAutoLoop.getValue())
      }
      scene.lyricViewModel().onStickerSelected()
    }
  }
}
