/*
 * Predicate over CameraComponentModel that returns false for every model, whatever its contents.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel

object ShootContextFalseFilter : (CameraComponentModel) -> Boolean {
    override fun invoke(model: CameraComponentModel): Boolean {
        return false
    }
}
