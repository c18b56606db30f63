/*
 * Applies a colour chosen in the lyric UI to the current sticker and logs the choice; the colour
 * arrives as the value of a UiProperty and is read as a Number converted to Int.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.UiProperty
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager

internal class LyricColorChangeHandler(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, UiProperty?, Unit> {
  override fun invoke(subscriber: IdentitySubscriber, property: UiProperty?) {
    // A null property does nothing at all: no colour change and no event.
    if (property != null) {
      // The presenter is always updated, but the
      // sticker item stores the colour only when lyricItem is set.
      scene.lyricPresenter.setLyricColor(scene.currentStickerId(), (property.value as Number).toInt())
      if (scene.lyricItem != null) {
        // The same Int colour is written here, so the sticker item and the presenter hold the same
        // value.
        scene.lyricItem!!.stickerItem.mLyricColor = (property.value as Number).toInt()
      }

      val avMusic = PublishManager.inst().currentMusic
      EventLogger.onEvent("select_lyricsticker_color", EventMapBuilder.newBuilder()
              .appendParam("creation_id", scene.publishModel().creationId)
              .appendParam("shoot_way", scene.publishModel().mShootWay)
              .appendParam("music_id", avMusic?.musicId ?: "")
              .appendParam("color_id", (property.value as Number).toInt())
              .params)
    }
  }
}
