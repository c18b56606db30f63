package com.ss.android.ugc.aweme.port.`in`

import com.ss.android.ugc.aweme.sticker.storage.MusicPathCache

/**
 * The services the host lends the camera tools.
 */
object CameraServiceProvider {
    fun getMusicPathProvider(): MusicPathProvider = MusicPathProvider

    /**
     * Where a sticker's music lies on this device: the path saved for the music when it was
     * downloaded, else the given path itself.
     */
    object MusicPathProvider {
        fun getPath(musicPath: String): String = MusicPathCache.getMusicPath(musicPath) ?: musicPath
    }
}
