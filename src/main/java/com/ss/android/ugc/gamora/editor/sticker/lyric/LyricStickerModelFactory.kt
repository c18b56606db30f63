/*
 * Creates a fresh LyricStickerModel on every call, so each caller gets its own instance.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.aweme.shortvideo.edit.LyricStickerModel

internal object LyricStickerModelFactory : () -> LyricStickerModel {
  override fun invoke() = LyricStickerModel()
}
