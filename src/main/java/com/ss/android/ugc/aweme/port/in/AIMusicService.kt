package com.ss.android.ugc.aweme.port.`in`

import com.ss.android.ugc.aweme.bp.music.StringPairListener
import com.ss.android.ugc.aweme.music.media.model.MediaModel

/**
 * The AI music pick for a set of videos. The pick is made by a recommendation server that this
 * build has none of: analyze keeps the request and the listener hears nothing, so the stick-point
 * recommender's delayed fallback (the plain music list) takes over.
 */
class AIMusicService {
    var listener: StringPairListener? = null
        private set
    var lastVideos: List<String> = emptyList()
        private set
    var lastSource: String? = null
        private set

    fun setListener(listener: StringPairListener?) {
        this.listener = listener
    }

    fun analyze(videos: List<MediaModel>, source: String?) {
        lastVideos = videos.map { it.filePath }
        lastSource = source
    }
}
