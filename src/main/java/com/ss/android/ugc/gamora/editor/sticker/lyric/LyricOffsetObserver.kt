/*
 * Moves the lyric window to a new start offset and notifies the scene.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import androidx.lifecycle.Observer
import dmt.av.video.LyricOffsetInfo

internal class LyricOffsetObserver(private val scene: EditLyricStickerScene) : Observer<LyricOffsetInfo> {
  override fun onChanged(t: LyricOffsetInfo?) {
    if (t == null) {
      return
    }
    val offset = t.startTime
    // Example: offset 2000 with offsetSeconds 1.5 gives startTime 3500, and duration 10000 gives
    // outPoint 13500.
    scene.startTime = offset + (scene.lyricInfo?.offsetSeconds?.times(1000f)?.toInt() ?: 0)
    scene.outPoint = scene.startTime + (scene.lyricInfo?.duration ?: 0)
    scene.onLyricTimeChanged()
  }
}
