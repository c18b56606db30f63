package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.Observer

/**
 * Mirrors the observed flag into the fragment's recording state, with null counting as false; only
 * true resumes the scene.
 */
class RecordingStateObserver(val fragment: StoryRecordFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.setRecording(true == t)
        if(true == t) {
            fragment.sceneController?.resumeScene()
        }
    }
}
