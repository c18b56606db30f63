/*
 * Hides the scene's music service panel whenever the watched property changes, ignoring its value,
 * and does nothing when musicService is null.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.UiProperty

internal class LyricMusicPanelHider(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, UiProperty?, Unit> {
  override fun invoke(subscriber: IdentitySubscriber, property: UiProperty?) {
    scene.musicService?.hide()
  }
}
