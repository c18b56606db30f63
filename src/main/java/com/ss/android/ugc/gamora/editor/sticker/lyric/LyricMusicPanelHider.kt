package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.k

internal class LyricMusicPanelHider(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, k?, Unit> {
  override fun invoke(p1: IdentitySubscriber, p2: k?) {
    // Runs for every event, null included. Does nothing without a music service.
    scene.musicService?.hide()
  }
}
