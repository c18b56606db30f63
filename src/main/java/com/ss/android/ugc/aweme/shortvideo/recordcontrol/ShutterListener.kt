package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.ss.android.ugc.asve.recorder.view.ASCameraView

/** Plays the shutter as a photo is taken; false when it did not play (then [onComplete] is not called). */
interface ShutterListener {
    fun playShutter(asCameraView: ASCameraView, onComplete: (() -> Unit)?): Boolean
}
