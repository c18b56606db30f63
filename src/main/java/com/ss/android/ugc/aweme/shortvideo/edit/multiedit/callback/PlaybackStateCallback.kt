package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.callback

/** Told of the multi-edit player's state: prepared, stopped, and the clip's edit completed. */
interface PlaybackStateCallback {
    fun onPrepared()
    fun onStop()
    fun onEditCompleted()
}
