package com.ss.android.ugc.asve.recorder.effect

import com.ss.android.ugc.asve.sandbox.face.FaceInfoListener

/**
 * The recorder's effects: a filter's current intensity (as the filter repository reads it), the
 * listeners that hear the faces its face detection finds, and the pictures set on an effect.
 */
interface EffectController {
    fun getFilterIntensity(filterPath: String): Float

    fun addFaceDetectionCallback(listener: FaceInfoListener)

    /** Sets the picture at [path] on the effect's slot [key] (the green screen's background). */
    fun setEffectPath(key: String, path: String)
}
