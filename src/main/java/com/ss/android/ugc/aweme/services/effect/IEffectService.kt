package com.ss.android.ugc.aweme.services.effect

import android.graphics.Bitmap

/**
 * The effect service's contract. Its callers use only the video cover callback: a cover bitmap
 * on success, an error code on failure.
 */
interface IEffectService {
    interface OnVideoCoverCallback {
        fun onGetVideoCoverSuccess(bitmap: Bitmap)

        fun onGetVideoCoverFailed(errorCode: Int)
    }
}
