/*
 * Decides whether lyric stickers can be offered. It looks up the current music through the music
 * service and tests its lyric URL.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.port.IAnotherMusicService
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.PublishManager

class LyricAvailabilityCheck {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // True when the currently selected music has a lyric URL.
    suspend fun check(): Boolean {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            206046
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The services are taken from singletons on each call, so the answer follows whatever
        // music is selected at that moment.
        val musicService: IAnotherMusicService = AppServices.getInstance().musicService
        val currentMusic: AVMusic? = PublishManager.getInstance().getCurrentMusic()
        // If there is no current music, the query still runs, with an empty id.
        val lyricMusic: AVMusic? = musicService.queryMusic(currentMusic?.musicId ?: "", true, 10, 0)
        // A null lyricMusic, or an lrcUrl that is null or empty, yields false.
        return !lyricMusic?.lrcUrl.isNullOrEmpty()
    }
}
