package com.ss.android.ugc.aweme.port

import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * The music service under the name the editor and photo-movie callers import; the same service as
 * [com.ss.android.ugc.aweme.port.in.IAnotherMusicService], plus the look-up of one music by id.
 */
interface IAnotherMusicService : com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService {

    /** The music of that id (from the local library, or null when it has none). */
    fun queryMusic(musicId: String, withLyric: Boolean, retryCount: Int, source: Int): AVMusic?
}
