package com.ss.android.ugc.gamora.editor.music

import com.bytedance.als.ComponentApi

/** The edit page's music component as the container hands it out (the music module's api). */
interface MusicService : ComponentApi {
    /** Opens the music panel; fromClick when a tap on the music entry opened it. */
    fun show(fromClick: Boolean = false)

    /** Closes the music panel. */
    fun hide()
}
