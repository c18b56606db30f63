/*
 * Forwards the photoContext of a save to the process callback, whatever the save code is, through
 * the photo-service listener interface.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import com.ss.android.ugc.aweme.services.photo.IPhotoProcessService

class PhotoSavedStrictAltCallback(private val callback: IAVProcessService.IProcessCallback?) :
    IPhotoProcessService.IPhotoServiceListener {
    override fun onSaved(code: Int, photoContext: PhotoContext?) {
        // The code is discarded, so the callback cannot tell a failed save apart from a successful
        // one except by a null context.
        callback?.finish(photoContext)
    }

    override fun onWaterMakerAdded(watermarkedBitmap: Bitmap?) {
        TODO("not implemented")
    }
}
