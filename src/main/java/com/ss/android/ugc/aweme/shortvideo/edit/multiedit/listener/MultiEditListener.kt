package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.listener

/** What MultiEditPresenter tells its page: the player is ready, resumed or paused. */
interface MultiEditListener {
    fun onPlaybackReady()
    fun onResume()
    fun onPause()
}
