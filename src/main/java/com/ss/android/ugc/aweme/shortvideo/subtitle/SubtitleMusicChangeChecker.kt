package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import java.io.Serializable

/** The music the subtitles were saved with, taken when they are saved ([getData]). */
class SubtitleMusicChangeChecker : Serializable {
    var musicPath: String? = null

    fun getData(session: EditSession) {
        musicPath = session.musicPath
    }
}
