/*
 * Passes the photoContext of a finished save to the process callback and ignores watermark events.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import com.ss.android.ugc.aweme.services.photo.IPhotoProcessService

class PhotoSavedQuietCallback(private val callback: IAVProcessService.IProcessCallback?) :
    IPhotoProcessService.IPhotoServiceListener {
    override fun onSaved(code: Int, photoContext: PhotoContext?) {
        // Success and failure codes are treated alike here, and only the context, which may be
        // null, reaches the callback.
        callback?.finish(photoContext)
    }

    override fun onWaterMakerAdded(watermarkedBitmap: Bitmap?) = Unit
}
