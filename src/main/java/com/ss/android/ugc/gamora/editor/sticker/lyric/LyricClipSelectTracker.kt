/*
 * Logs an analytics event when a lyric clip is selected, combining the scene's publish model, the
 * current music from PublishManager and the lyric style read from the lyric view model's state.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.BaseJediView
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager

internal class LyricClipSelectTracker(private val scene: EditLyricStickerScene) : Function2<BaseJediView, Unit, Unit> {
  override fun invoke(view: BaseJediView, unit: Unit) {
    val avMusic = PublishManager.inst().currentMusic
    // Missing music, or a style without an effect name, is sent as an empty string rather than
    // left out.
    EventLogger.onEvent("select_lyricsticker_clip", EventMapBuilder.newBuilder()
            .appendParam("creation_id", scene.publishModel().creationId)
            .appendParam("shoot_way", scene.publishModel().mShootWay)
            .appendParam("music_id", avMusic?.musicId ?: "")
            .appendParam("dynamics", view.getState(scene.lyricViewModel()).lyricStyle?.effect?.name ?: "")
            .params)
  }
}
