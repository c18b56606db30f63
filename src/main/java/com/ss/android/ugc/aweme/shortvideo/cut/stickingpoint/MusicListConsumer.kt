/*
 * Handles a loaded music list by converting the models to AVMusic through the app's music service
 * and updating flags for each one. It then filters them by type, stores the result on the
 * recommender and reports it to the callback. Finally it asks the recommender to load the first
 * entry as non-recommended music. A null or empty input, or an empty filtered result, ends in
 * onMusicFailed(null) instead.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointMusicCallback
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import io.reactivex.functions.Consumer

class MusicListConsumer internal constructor(private val task: StickPointMusicRecommender,
                                             private val type: Int,
                                             private val callback: StickPointMusicCallback?,
                                             private val context: Context) : Consumer<List<MusicModel>?> {
    override fun accept(musicList: List<MusicModel>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(musicList), this, changeQuickRedirect, false, 173415).isSupported) {
            return
        }
        if (musicList == null || musicList.isEmpty()) {
            callback?.onMusicFailed(null)
            return
        }
        val avMusics = AppServices.getInstance().getMusicService().convertMusicList(musicList)
                .toMutableList()
        avMusics.forEach { CutFeatureFlags.updateMusic(it) }

        val musicCollection = StickPointMusicHelper.getInstance()
                .filterMusicList(avMusics, type, true)
        task.musicCollection = musicCollection
        callback?.onMusicListLoaded(musicCollection)
        // onMusicListLoaded has already fired with the empty collection before the failure is
        // reported. A null collection skips this check and reaches loadMusic with a null first
        // music.
        if (musicCollection != null && musicCollection.isEmpty()) {
            callback?.onMusicFailed(null)
            return
        }
        val firstMusic = musicCollection?.get(0)
        // false marks this as list music, whereas RecommendMusicConsumer passes true.
        task.loadMusic(context, firstMusic, false, callback)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
