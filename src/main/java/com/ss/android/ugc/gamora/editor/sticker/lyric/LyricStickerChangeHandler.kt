package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.c
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker

internal class LyricStickerChangeHandler(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, c<out InfoSticker>?, Unit> {
  override fun invoke(p1: IdentitySubscriber, p2: c<out InfoSticker>?) {
    p2?.a {
      if (!it.isLyric) {
        return@a
      }
      // A null flag counts as closed. While time or pin editing is open, a lyric sticker change
      // keeps lyric edit open.
      if (scene.publishEditViewModel.inTimeEditView.value == true || scene.publishEditViewModel.inPinEditView.value == true) {
        return@a

      }
      scene.exitLyricEdit()
    }
  }
}
