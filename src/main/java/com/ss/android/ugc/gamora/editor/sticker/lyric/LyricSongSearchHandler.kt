/*
 * Opens the song search from the lyrics edit page when a request arrives and logs the entry; a
 * null request does nothing.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.gamora.editor.SongSearchRequest

internal class LyricSongSearchHandler(private val scene: EditLyricStickerScene) : Function2<IdentitySubscriber, SongSearchRequest?, Unit> {
  override fun invoke(subscriber: IdentitySubscriber, request: SongSearchRequest?) {
    if (request != null) {
      scene.openSongSearch(request.effect, request.extra, request.music, 2)
      // The event is logged after the search is opened, with previous_page fixed to the lyrics
      // edit page.
      EventLogger.onEvent("enter_lyricsticker_song_search", EventMapBuilder.newBuilder()
              .appendParam("creation_id", scene.publishModel().creationId)
              .appendParam("shoot_way", scene.publishModel().mShootWay)
              .appendParam("previous_page", "lyrics_edit_page")
              .params)
    }
  }
}
