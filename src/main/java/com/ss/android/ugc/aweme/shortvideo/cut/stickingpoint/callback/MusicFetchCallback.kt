package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback

import com.ss.android.ugc.aweme.shortvideo.AVMusic

/** The result of a music list request: the list, or its failure (null when none is known). */
interface MusicFetchCallback {
    fun onSuccess(musicList: List<AVMusic>)

    fun onError(e: Exception?)
}
