/*
 * Leaves lyric edit when a lyric sticker change event is consumed, unless time edit or pin edit
 * view is open.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.Event
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker

internal class LyricStickerChangeHandler(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, Event<InfoSticker>?, Unit> {
  override fun invoke(subscriber: IdentitySubscriber, stickerEvent: Event<InfoSticker>?) {
    stickerEvent?.consume {
      if (!it.isLyric) {
        return@consume
      }
      // Only an explicit true blocks the exit; a null value in either LiveData lets it proceed.
      if (scene.publishEditViewModel.inTimeEditView.value == true || scene.publishEditViewModel.inPinEditView.value == true) {
        return@consume

      }
      scene.exitLyricEdit()
    }
  }
}
