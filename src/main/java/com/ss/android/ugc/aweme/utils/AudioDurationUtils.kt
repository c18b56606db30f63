package com.ss.android.ugc.aweme.utils

import com.ss.android.ugc.aweme.br.util.MusicPathValidator
import com.ss.android.ugc.aweme.shortvideo.util.AudioUtils

/** An audio file's duration (ms), as the media engine reads it. */
object AudioDurationUtils {
    /** With checkFile, a path that names no file gives 0 without asking the engine. */
    @JvmStatic
    @JvmOverloads
    fun getDuration(path: String?, checkFile: Boolean = false): Int {
        if (path.isNullOrEmpty() || (checkFile && !MusicPathValidator.isValid(path))) return 0
        return AudioUtils.getAudioDuration(path)
    }
}
