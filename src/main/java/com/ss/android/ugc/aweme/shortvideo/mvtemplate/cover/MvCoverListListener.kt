package com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover

import android.graphics.Bitmap

/**
 * Told when the frames offered as covers of an MV have been extracted.
 */
interface MvCoverListListener {
    fun onCoversLoaded(covers: List<Bitmap>)
}
