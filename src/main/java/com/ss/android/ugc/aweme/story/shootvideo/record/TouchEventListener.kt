package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.MotionEvent

/**
 * Function object that forwards each touch event to the scene controller, and drops it when there
 * is none.
 */
class TouchEventListener(val fragment: StoryRecordFragment) : (MotionEvent) -> Unit {


    override fun invoke(event: MotionEvent) {
        fragment.sceneController?.dispatchTouchEvent(event)
    }

}
