/*
 * Registers a face detection callback each time the observed effect-ready event fires.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.als.Observer
import kotlin.Unit

class EffectReadyObserver(
    val component: RecordBeautyLogicComponent
): Observer<Unit> {

    override fun onChanged(value: Unit?) {
        // Returns early only when beauty is enabled and no gender is needed; with beauty off, a
        // callback is still added.
        if (component.isBeautyEnabled && !component.beautyManager.needGender()) {
            return
        }

        component.cameraComponent.cameraView.effectController.addFaceDetectionCallback(
            FaceDetectionCallback(
                this
            ))

    }

}
