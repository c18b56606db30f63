/*
 * Reacts to the outcome of a resource fetch and picks one of three ways to obtain stick-point
 * music, chosen by AIClipMusicOptimStrategy. In AI mode it first tries to reuse the recommender's
 * earlier result for the same video paths. Otherwise it schedules the delayed music task,
 * registers a listener on the AI music service and starts analysis; each analysis result is turned
 * into music by the helper and saved on the recommender. Hot-music mode defers to the recommender,
 * and the default path loads music data by type and keyword. Failures go to the recommender in AI
 * mode and to the callback otherwise.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.bp.music.StringPairListener
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.AIClipMusicOptimStrategy
import com.ss.android.ugc.aweme.services.IFoundationAVService
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.MusicFetchCallback
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointMusicCallback

class ResourceFetchListener internal constructor(private val outer: StickPointMusicHelper,
                                                 private val callback: StickPointMusicCallback?,
                                                 private val task: StickPointMusicRecommender,
                                                 private val musicModels: List<MediaModel>,
                                                 private val context: Context,
                                                 private val type: Int,
                                                 private val keyword: String?,
                                                 private val source: String?) : IFoundationAVService.IFetchResourcesListener {

    override fun onSuccess(requirements: Array<String>) {
        // When a Robust patch reports the call as handled, the body is skipped; the same check
        // opens each method in these files.
        if (PatchProxy.proxy(arrayOf<Any?>(requirements), this, changeQuickRedirect, false, 173373).isSupported) {
            return
        }
        // Recorded before any branch, so every successful fetch is timed whichever mode follows.
        task.recordResourceFetchTime()
        if (AIClipMusicOptimStrategy.isStickPointAIMusic()){
            // Reuse the previous result when the selected videos have not changed
            if (task.isSameVideos(musicModels.map { it.filePath })){
                // Only a true return ends here. false falls through to a fresh analysis, as if the
                // videos had changed.
                if (task.stickingPointsRecommendMusic(context, callback)) {
                    return
                }
            }
            task.postDelayedMusicTask(context, type, callback)

            // The listener is set before analyze() is called, so a result delivered at once still
            // has a receiver.
            AppServices.getInstance().getMusicService().getAIMusicService()
                    .setListener(object : StringPairListener {
                        override fun onResult(path: String, extra: String?) {
                            outer.getNameAndIdOfMusicHotPage(type, keyword, path, extra, object : MusicFetchCallback {
                                override fun onSuccess(modelList: List<AVMusic>) {
                                    // The selected videos are passed along here, while the default
                                    // path passes null.
                                    task.saveAllMusicCollectionAndRecommendMusic(context, modelList, musicModels, callback)
                                }
                                override fun onError(e: Exception?) {
                                    task.onMusicFetchError(callback, e)
                                }
                            })
                        }
                    })
            task.cacheValid = false
            AppServices.getInstance().getMusicService().getAIMusicService().analyze(musicModels, source)

            return
        }
        if (AIClipMusicOptimStrategy.isStickPointHotMusic()){
            task.stickPointHotMusic(context, type, callback)
            return
        }


        outer.getMusicData(type, keyword, object : MusicFetchCallback {
            override fun onError(e: Exception?) {
                // In the default path a load error goes straight to the callback rather than
                // through the recommender.
                callback?.onMusicFailed(e)
            }

            override fun onSuccess(musicModelList: List<AVMusic>) {
                task.saveAllMusicCollectionAndRecommendMusic(context, musicModelList, null, callback)
            }
        })
    }

    override fun onFailed(e: Exception) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 173374).isSupported) {
            return
        }
        // In AI mode the recommender handles the error; otherwise the callback gets it as a
        // resource failure.
        if (AIClipMusicOptimStrategy.isStickPointAIMusic()){
            task.onError(callback, e)
            return
        }
        callback?.onResourcesFailed(e)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
