/*
 * Classifies gender from detected faces and reports whether any face scores above the supplied
 * threshold.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.ss.android.ugc.asve.sandbox.face.FaceInfo
import com.ss.android.ugc.asve.sandbox.face.FaceInfoListener

class FaceDetectionCallback(
    private val observer: EffectReadyObserver
) : FaceInfoListener {

    override fun onFaceInfo(infos: Array<FaceInfo?>) {
        // With face detection disabled, neither gender nor face state is updated.
        if (!observer.component.faceDetectionEnabled) return
        observer.component.classifyGender(infos)

        // True when any detected face scores above the threshold
        val threshold = observer.component.suppliers.thresholdSupplier()
        // A null threshold fails every face, so face state becomes false.
        observer.component.setFaceState(infos.any { it != null && threshold != null && it.score > threshold })
    }

}
