/*
 * Adapts a photo-save listener to the process callback by reducing the save outcome to a boolean;
 * watermark events are ignored.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import com.ss.android.ugc.aweme.services.photo.IPhotoProcessService

class PhotoSavedBooleanCallback(private val callback: IAVProcessService.IProcessCallback?) :
    IPhotoProcessService.IPhotoServiceListener {
    override fun onSaved(code: Int, photoContext: PhotoContext?) {
        // Only code 0 counts as success: code 0 gives true and code 3 gives false, while
        // photoContext is dropped.
        callback?.finish(code == 0)
    }

    override fun onWaterMakerAdded(watermarkedBitmap: Bitmap?) = Unit
}
