package com.ss.android.ugc.aweme.mediachoose.music

import android.content.Context

/** Readies what the media chooser shows besides the album: the device's music list. */
object MediaChooseHelper {
    @JvmStatic
    fun prepare(context: Context) {
        MusicListManager.init(context)
    }
}
