/*
 * Handles the recommended music list by converting it to AVMusic, updating flags for each entry
 * and filtering it with type 0 and false. It stores the result as the recommender's
 * recommendMusicList and loads its first entry as recommended music. Unlike MusicListConsumer, a
 * null or empty input returns without telling the callback anything.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointMusicCallback
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import io.reactivex.functions.Consumer

class RecommendMusicConsumer internal constructor(private val task: StickPointMusicRecommender,
                                                  private val context: Context,
                                                  private val callback: StickPointMusicCallback?) : Consumer<List<MusicModel>?> {
    override fun accept(musicList: List<MusicModel>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(musicList), this, changeQuickRedirect, false, 173419).isSupported) {
            return
        }
        if (musicList == null || musicList.isEmpty()) {
            return
        }
        val avMusics = AppServices.getInstance().getMusicService().convertMusicList(musicList).toMutableList()
        avMusics.forEach { CutFeatureFlags.updateMusic(it) }

        val recommendMusic = StickPointMusicHelper.getInstance()
                .filterMusicList(avMusics, 0, false)
        task.recommendMusicList = recommendMusic
        // A null filtered list passes null on to loadMusic.
        val firstMusic = recommendMusic?.get(0)
        // true marks this load as the recommended music, in contrast to the list music loaded by
        // MusicListConsumer.
        task.loadMusic(context, firstMusic, true, callback)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
