/*
 * Looks up a music track by id away from the main thread. If the track is flagged for automatic
 * display and has a lyrics URL, it adds a lyric sticker to the edit scene in the module's current
 * lyric style.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoShowLyricsTask(private val musicId: String, private val editStickerScene: EditStickerScene) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 204638).isSupported) return
        // The query runs on the Dispatchers.IO context, and run suspends until the lookup finishes.
        val music: AVMusic? = withContext(Dispatchers.IO) {
            AppServices.instance().musicService().queryMusic(musicId, true, 10, 0)
        }
        // Both conditions must hold. A null track, a false or null flag, or a null or empty lyrics
        // URL each leaves the scene unchanged.
        if (music?.dmvAutoShow == true && !music.lrcUrl.isNullOrEmpty()) {
            editStickerScene.lyricStickerModule().addLyricSticker(music, editStickerScene.lyricStickerModule().lyricStyle(), null, true, null)
        }
    }
}
