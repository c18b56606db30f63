/*
 * Forwards the photoContext from a photo-save listener to the process callback, without regard to
 * the save's result code.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import com.ss.android.ugc.aweme.services.photo.IPhotoProcessService

class PhotoSavedStrictCallback(private val callback: IAVProcessService.IProcessCallback?) :
    IPhotoProcessService.IPhotoServiceListener {
    override fun onSaved(code: Int, photoContext: PhotoContext?) {
        // Every onSaved call finishes the callback once with the context as received; a non-zero
        // code is not reported.
        callback?.finish(photoContext)
    }

    override fun onWaterMakerAdded(watermarkedBitmap: Bitmap?) {
        TODO("not implemented")
    }
}
