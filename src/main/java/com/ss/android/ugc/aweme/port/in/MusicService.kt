/*
 * Declares music playback, path mapping and download for AVMusic and MusicModel. Downloads report
 * through MusicDownloadCallback, which carries the isAutoDownload flag on both outcomes. release
 * takes no arguments.
 */
package com.ss.android.ugc.aweme.port.`in`

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

interface MusicService {

    fun isReady(): Boolean

    fun getCacheDir(): String

    fun resolvePath(path: String): String

    fun getCurrentPath(): String

    fun isPlaying(): Boolean

    fun playMusic(path: String, callback: PlayCallback)

    fun toMusicModel(music: AVMusic): MusicModel

    fun toMusicPath(musicModel: MusicModel): String

    fun isDownloading(): Boolean

    fun checkMusicValid(music: AVMusic, activity: Context, isAutoDownload: Boolean): Boolean

    fun downloadMusic(activity: Context, music: AVMusic, startTime: Int, beatAlign: Boolean, callback: MusicDownloadCallback)

    /**
     * urlList is nullable, unlike the AVMusic-based downloadMusic.
     */
    fun downloadUrlMusic(activity: Context, path: String, urlList: UrlModel?, callback: MusicDownloadCallback)

    fun release()

    /**
     * Nullable result, unlike getMusicName, so callers must handle a missing path.
     */
    fun getMusicPath(music: AVMusic): String?

    fun getMusicName(music: AVMusic): String

    interface MusicDownloadCallback {

        /**
         * Failure gets the Context and AVMusic back, and the exception may be null.
         */
        fun onDownloadFailed(activity: Context, music: AVMusic, ex: Exception?, isAutoDownload: Boolean)

        fun onDownloadSuccess(path: String?, isAutoDownload: Boolean)
    }
}
