/*
 * Adapts a photo listener so that only the watermark event reaches the process callback; save
 * completion is ignored.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import com.ss.android.ugc.aweme.services.photo.IPhotoProcessService

class PhotoWatermarkCallback(private val callback: IAVProcessService.IProcessCallback?) :
    IPhotoProcessService.IPhotoServiceListener {
    /**
     * Save completion, including its code, never finishes the callback here.
     */
    override fun onSaved(code: Int, photoContext: PhotoContext?) = Unit

    override fun onWaterMakerAdded(watermarkedBitmap: Bitmap?) {
        // The bitmap is passed as received, so a null bitmap still finishes the callback with
        // null.
        callback?.finish(watermarkedBitmap)
    }
}
