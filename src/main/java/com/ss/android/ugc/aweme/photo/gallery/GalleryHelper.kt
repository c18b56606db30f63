package com.ss.android.ugc.aweme.photo.gallery

import android.content.Context
import android.media.MediaScannerConnection

/** Makes a saved file show in the gallery: the media scanner indexes it. */
object GalleryHelper {

    @JvmStatic
    fun addToGallery(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
