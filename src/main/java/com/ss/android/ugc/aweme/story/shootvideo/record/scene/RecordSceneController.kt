package com.ss.android.ugc.aweme.story.shootvideo.record.scene

import android.view.MotionEvent
import android.view.View

/**
 * Runs the story record scene shown over the camera (sceneView): while it runs it shows and
 * takes the screen's touches; resumeScene starts it again once recording goes on.
 */
class RecordSceneController(private val sceneView: View) {
    var isShowing = false
        private set

    fun resumeScene() {
        isShowing = true
        sceneView.visibility = View.VISIBLE
    }

    /** A scene that does not run takes no touches. */
    fun dispatchTouchEvent(event: MotionEvent): Boolean = isShowing && sceneView.dispatchTouchEvent(event)
}
