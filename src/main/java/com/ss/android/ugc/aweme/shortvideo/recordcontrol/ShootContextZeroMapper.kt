/*
 * Mapper over CameraComponentModel that returns 0 for every model.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel

object ShootContextZeroMapper : (CameraComponentModel) -> Int {
    override fun invoke(model: CameraComponentModel): Int {
        return 0
    }
}
