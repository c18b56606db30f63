package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.aweme.bp.music.MusicResult

/** What the edit page's host (its activity) is told of a music search opened from the editor: a music was picked, or the search was left. */
interface EditRootCallback {
    fun onMusicSelected(result: MusicResult)

    fun onMusicSelectCancel()
}
