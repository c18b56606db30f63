package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.als.ComponentApi

/** Turns the camera's face detection reports to the record page's beauty logic on or off. */
interface FaceDetectionController : ComponentApi {
    fun setFaceDetectionEnabled(enabled: Boolean)
}
