package com.ss.android.ugc.asve.recorder.effect

import com.ss.android.ugc.asve.sandbox.face.FaceInfoListener

/**
 * The recorder's effects: a filter's current intensity (as the filter repository reads it), and
 * the listeners that hear the faces its face detection finds.
 */
interface EffectController {
    fun getFilterIntensity(filterPath: String): Float

    fun addFaceDetectionCallback(listener: FaceInfoListener)
}
