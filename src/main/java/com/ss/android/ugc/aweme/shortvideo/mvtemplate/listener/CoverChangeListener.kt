package com.ss.android.ugc.aweme.shortvideo.mvtemplate.listener

/**
 * Told when the video's cover has changed, so that cover lists and previews refresh.
 */
interface CoverChangeListener {
    fun onCoverChanged()
}
