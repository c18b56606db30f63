package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.Observer

/**
 * Enables preview only when the observed playing flag is false; true or null disables it.
 */
class PreviewStateObserver(val fragment: StoryRecordFragment) : Observer<Boolean> {
    override fun onChanged(isPlaying: Boolean?) {
        fragment.setPreviewEnabled(isPlaying == false)
    }
}
