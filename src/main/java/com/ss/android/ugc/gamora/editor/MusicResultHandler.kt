/*
 * Handles a music-selection result in the editor. It removes lyrics or applies the music depending
 * on the lyric flag, then passes the result to the controller. When a lyric path came back, it
 * applies the music again with lyrics, and it refreshes info stickers if there are any.
 */
package com.ss.android.ugc.gamora.editor

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.bp.music.MusicResult
import kotlin.jvm.functions.Function1

class MusicResultHandler(private val controller: EditMusicController, private val enableLyric: Boolean) : Function1<MusicResult, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun invoke(result: MusicResult) {
        if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 204645).isSupported) return
        if (!enableLyric) {
            controller.lyricsApi().removeLyrics()
        } else {
            controller.applyMusic(result.music, false, false, null)
        }
        controller.handleMusicResult(result)
        // A skipped result, or a null or empty lyric path, keeps the earlier application as it is.
        if (!result.skipped && !TextUtils.isEmpty(result.lyricPath)) {
            controller.applyMusic(result.music, true, true, null)
        }
        if (controller.videoEditModel.hasInfoStickers()) {
            controller.stickerPresenter.refresh()
        }
    }
}
