package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.port.`in`.AppContextHolder

object MusicDurationResolver {
    // Prefers the presenter duration when it differs from the file duration by at least a second.
    @JvmStatic
    fun resolveDuration(music: AVMusic, path: String?): Long {
        val resolved = AppContextHolder.durationService.getDuration(path)
        // For example, a presenter duration of 30000 and a file duration of 28500 differ by 1500,
        // so 30000 is used. A presenter duration of zero or less always keeps the file value.
        return if (music.presenterDuration > 0 && Math.abs(resolved - music.presenterDuration) >= 1000L)
            music.presenterDuration.toLong()
        else
            resolved
    }
}
