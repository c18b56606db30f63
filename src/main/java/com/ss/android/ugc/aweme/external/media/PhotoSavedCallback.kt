/*
 * Adapts a photo-save listener to the process callback by forwarding the saved photoContext;
 * watermark events are ignored.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import com.ss.android.ugc.aweme.services.photo.IPhotoProcessService

class PhotoSavedCallback(private val callback: IAVProcessService.IProcessCallback?) :
    IPhotoProcessService.IPhotoServiceListener {
    override fun onSaved(code: Int, photoContext: PhotoContext?) {
        // The code is not checked, so a failed save still finishes the callback, possibly with a
        // null context.
        callback?.finish(photoContext)
    }

    override fun onWaterMakerAdded(watermarkedBitmap: Bitmap?) = Unit
}
