package com.ss.android.ugc.aweme.bp.music

import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * The outcome of choosing music in the chooser (IAnotherMusicService.chooseMusic): the music, the
 * file it was saved to, how it was picked (type), and its lyric file; skipped when none was taken.
 */
class MusicResult @JvmOverloads constructor(
    @JvmField val music: AVMusic? = null,
    @JvmField val localPath: String? = null,
    @JvmField val type: String? = null,
    @JvmField val lyricPath: String? = null,
    @JvmField val skipped: Boolean = false,
)
