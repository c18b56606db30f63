package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.MusicFetchCallback
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the stick-point mode's music lists from the music service (MusicListFetcher, off the
 * main thread, the result back on it) and keeps only the music that can be played.
 */
class StickPointMusicHelper private constructor() {

    /** The music list of the hot music page [page] (the AI pick's list), searched by [keyword] when given. */
    fun getNameAndIdOfMusicHotPage(type: Int, keyword: String?, page: String?, extra: String?, callback: MusicFetchCallback) {
        fetch(MusicListFetcher(keyword, type, page, extra), callback)
    }

    /** The plain music list of [type], searched by [keyword] when given. */
    fun getMusicData(type: Int, keyword: String?, callback: MusicFetchCallback) {
        fetch(MusicListFetcher(keyword, type, null, null), callback)
    }

    /**
     * The music of [musicList] that has a file or a play address, each music once (by id); null when
     * none is left. [type] and [isMainList] tell which list it is: every list is filtered alike.
     */
    fun filterMusicList(musicList: MutableList<AVMusic>, type: Int, isMainList: Boolean): List<AVMusic>? {
        val service = AppServices.getInstance().getMusicService()
        val filtered = musicList
            .filter { it.playUrl != null || service.getMusicPath(it) != null }
            .distinctBy { it.musicId ?: it.id.toString() }
        return filtered.ifEmpty { null }
    }

    private fun fetch(fetcher: MusicListFetcher, callback: MusicFetchCallback) {
        Single.fromCallable { fetcher.call() ?: emptyList<AVMusic>() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                val musicList = (list as List<*>).filterIsInstance<AVMusic>()
                // MusicListFetcher gives null (here empty) when the service failed
                if (musicList.isEmpty()) callback.onError(null) else callback.onSuccess(musicList)
            }, { e -> callback.onError(e as? Exception) })
    }

    companion object {
        private val helper by lazy { StickPointMusicHelper() }

        @JvmStatic
        fun getInstance(): StickPointMusicHelper = helper
    }
}
