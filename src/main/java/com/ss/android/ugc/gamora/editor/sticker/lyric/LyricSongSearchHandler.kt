package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.gamora.editor.SongSearchRequest

internal class LyricSongSearchHandler(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, SongSearchRequest?, Unit> {
  override fun invoke(p1: IdentitySubscriber, p2: SongSearchRequest?) {
    // Null models are ignored. The 2 here is the same prePage value that LyricEditFinishHandler
    // treats as leaving lyric edit on cancel.
    if (p2 != null) {
      scene.openSongSearch(p2.effect, p2.extra, p2.music, 2)
      EventLogger.onEvent("enter_lyricsticker_song_search", EventMapBuilder.newBuilder()
              .appendParam("creation_id", scene.publishModel().creationId)
              .appendParam("shoot_way", scene.publishModel().mShootWay)
              .appendParam("previous_page", "lyrics_edit_page")
              .params)
    }
  }
}
