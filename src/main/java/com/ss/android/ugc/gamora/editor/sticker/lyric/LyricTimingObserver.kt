/*
 * Resets the lyric window from new timing info and notifies the scene.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import androidx.lifecycle.Observer
import dmt.av.video.LyricTimeInfo

internal class LyricTimingObserver(private val scene: EditLyricStickerScene) : Observer<LyricTimeInfo> {
  override fun onChanged(t: LyricTimeInfo?) {
    if (t == null) {
      return
    }
    scene.lyricInfo = t
    scene.inPoint = 0
    // Example: startTime 1000 and offsetSeconds 0.5 give 1500; duration 8000 gives outPoint 9500,
    // and inPoint restarts at 0.
    scene.startTime = t.startTime + (t.offsetSeconds * 1000f).toInt()
    scene.outPoint = scene.startTime + t.duration
    scene.onLyricTimeChanged()
  }
}
