package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel

/**
 * Tells the record control how long the shoot may still run, in ms, for the camera model's state.
 */
interface MaxDurationProvider {
    fun getMaxDuration(context: CameraComponentModel): Long
}
