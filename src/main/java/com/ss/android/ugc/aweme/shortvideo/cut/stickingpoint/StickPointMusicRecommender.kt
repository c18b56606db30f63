package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.port.`in`.MusicService
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointMusicCallback
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Finds the stick-point mode's music for the chosen videos: the music list the panel offers
 * (musicCollection) and the music loaded first, downloaded for the beat analysis. The list comes
 * from an AI pick for the videos (kept for the same videos, with a delayed fallback to the
 * recommended music when the pick is late), the hot music page, or the plain list
 * (ResourceFetchListener chooses).
 */
class StickPointMusicRecommender {
    private val handler = Handler(Looper.getMainLooper())
    private var delayedTask: DelayedMusicTask? = null
    private var videoPaths: List<String> = emptyList()

    /** When the resources of the beat analysis were last on the device (elapsed ms). */
    var resourceFetchTime = 0L
        private set

    /** The wait for the AI pick ended: the fallback was shown. */
    var timedOut = false

    /** musicCollection is the AI pick for videoPaths. */
    var cacheValid = false

    var musicCollection: List<AVMusic>? = null
    var recommendMusicList: List<AVMusic>? = null
    var recommendMusic: AVMusic? = null

    fun recordResourceFetchTime() {
        resourceFetchTime = SystemClock.elapsedRealtime()
    }

    fun isSameVideos(paths: List<String>): Boolean = paths == videoPaths

    /** Shows the kept AI pick again; false when there is none for these videos. */
    fun stickingPointsRecommendMusic(context: Context, callback: StickPointMusicCallback?): Boolean {
        val collection = musicCollection
        if (!cacheValid || collection.isNullOrEmpty()) {
            return false
        }
        callback?.onMusicListLoaded(collection)
        loadMusic(context, collection[0], false, callback)
        return true
    }

    /** Starts the wait for the AI pick: after AI_MUSIC_TIMEOUT_MS the recommended music is shown instead. */
    fun postDelayedMusicTask(context: Context, type: Int, callback: StickPointMusicCallback?) {
        cancelDelayedTask()
        timedOut = false
        fetchRecommendMusic(context, null)
        delayedTask = DelayedMusicTask(this, context, type, callback).also {
            handler.postDelayed(it, AI_MUSIC_TIMEOUT_MS)
        }
    }

    /** The fallback: the recommended list and music when there are, else the hot music page. */
    fun postDelayedTask(context: Context, musicList: List<AVMusic>?, music: AVMusic?, type: Int,
                        callback: StickPointMusicCallback?) {
        delayedTask = null
        cacheValid = false
        if (musicList.isNullOrEmpty()) {
            stickPointHotMusic(context, type, callback)
            return
        }
        musicCollection = musicList
        callback?.onMusicListLoaded(musicList)
        loadMusic(context, music ?: musicList[0], true, callback)
    }

    /**
     * The AI pick (or, with null [musicModels], the plain list) arrived: it becomes the list, kept
     * for these videos. After the fallback was shown it is only kept.
     */
    fun saveAllMusicCollectionAndRecommendMusic(context: Context, musicList: List<AVMusic>,
                                                musicModels: List<MediaModel>?, callback: StickPointMusicCallback?) {
        cancelDelayedTask()
        musicList.forEach { CutFeatureFlags.updateMusic(it) }
        val collection = StickPointMusicHelper.getInstance().filterMusicList(musicList.toMutableList(), 0, true)
        if (collection == null) {
            onMusicFetchError(callback, null)
            return
        }
        musicCollection = collection
        videoPaths = musicModels?.map { it.filePath } ?: emptyList()
        cacheValid = musicModels != null
        if (timedOut) {
            return
        }
        callback?.onMusicListLoaded(collection)
        loadMusic(context, collection[0], false, callback)
    }

    /** The hot music page: its list (MusicListConsumer) and the recommended music (RecommendMusicConsumer). */
    fun stickPointHotMusic(context: Context, type: Int, callback: StickPointMusicCallback?) {
        Single.fromCallable { musicModels(type, HOT_MUSIC_PAGE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MusicListConsumer(this, type, callback, context), MusicErrorConsumer(callback))
        fetchRecommendMusic(context, callback)
    }

    fun onMusicFetchError(callback: StickPointMusicCallback?, e: Exception?) {
        cancelDelayedTask()
        e?.let { StickPointLogger.logException(false, it) }
        if (!timedOut) {
            callback?.onMusicFailed(e)
        }
    }

    /** The resources of the beat analysis could not be had. */
    fun onError(callback: StickPointMusicCallback?, e: Exception) {
        cancelDelayedTask()
        callback?.onResourcesFailed(e)
    }

    /**
     * Downloads [music] for the beat analysis (one already on the device is loaded at once); the
     * recommended one is kept as recommendMusic.
     */
    fun loadMusic(context: Context, music: AVMusic?, isRecommend: Boolean, callback: StickPointMusicCallback?) {
        if (music == null) {
            callback?.onMusicFailed(null)
            return
        }
        if (isRecommend) {
            recommendMusic = music
        }
        if (AppServices.getInstance().getMusicService().getMusicPath(music) != null) {
            callback?.onMusicLoaded(music, isRecommend)
            return
        }
        AppServices.getInstance().getMusicService().downloadMusic(context, music, 0, true,
            object : MusicService.MusicDownloadCallback {
                override fun onDownloadFailed(activity: Context, music: AVMusic, ex: Exception?, isAutoDownload: Boolean) {
                    callback?.onMusicFailed(ex)
                }

                override fun onDownloadSuccess(path: String?, isAutoDownload: Boolean) {
                    callback?.onMusicLoaded(music, isRecommend)
                }
            })
    }

    /** The recommended music (RecommendMusicConsumer keeps it; a failure is ignored). */
    private fun fetchRecommendMusic(context: Context, callback: StickPointMusicCallback?) {
        Single.fromCallable { musicModels(0, RECOMMEND_MUSIC_PAGE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecommendMusicConsumer(this, context, callback), EmptyErrorConsumer)
    }

    private fun musicModels(type: Int, page: String) = AppServices.getInstance().getMusicService().let { service ->
        service.getMusicList(type, page).map { service.toMusicModel(it) }
    }

    private fun cancelDelayedTask() {
        delayedTask?.let { handler.removeCallbacks(it) }
        delayedTask = null
    }

    companion object {
        /** How long the AI pick is waited for. */
        const val AI_MUSIC_TIMEOUT_MS = 5000L
        const val HOT_MUSIC_PAGE = "hot_music"
        const val RECOMMEND_MUSIC_PAGE = "recommend_music"
    }
}
