/*
 * Reacts to a newly chosen lyric style by reloading lyrics for the current music with that style's
 * effect, republishing the sticker's audio timing and logging the selection.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.property.RearMusicAutoLoop
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.audio.AudioTimeInfo
import com.ss.android.ugc.gamora.editor.LyricStyleModel

internal class LyricDynamicsSelectHandler(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, LyricStyleModel?, Unit> {
  override fun invoke(subscriber: IdentitySubscriber, style: LyricStyleModel?) {
    if (style != null) {
      // The current music is asserted non-null, so choosing a style with no music selected throws.
      val avMusic = PublishManager.inst().currentMusic!!
      scene.loadLyrics(avMusic, style.effect, null,
              false, null)
      // The timing is posted after loadLyrics returns, using the scene's inPoint, startTime and
      // outPoint as they stand at that moment, together with the auto-loop setting.
      scene.publishEditViewModel.lyricAudioTimeLiveData.value = AudioTimeInfo(scene.currentStickerId(), scene.inPoint, scene.startTime, scene.outPoint, RearMusicAutoLoop.getValue())
      EventLogger.onEvent("select_lyricsticker_dynamics", EventMapBuilder.newBuilder()
              .appendParam("creation_id", scene.publishModel().creationId)
              .appendParam("shoot_way", scene.publishModel().mShootWay)
              .appendParam("music_id", avMusic.musicId ?: "")
              .appendParam("dynamics", style.effect.name ?: "")
              .params)
    }
  }
}
