/*
 * Declares loading an image from a Uri into an ImageView at a target size, with a Boolean result.
 */
package com.ss.android.ugc.cut_ui.image

import android.content.Context
import android.net.Uri
import android.os.Binder
import android.widget.ImageView

interface ImageLoaderApi {
    fun loadImage(context: Context, uri: Uri, view: ImageView, targetWidth: Int, targetHeight: Int): Boolean

    companion object {}

    /**
     * ImageLoaderApi is not an IInterface, so this Binder stub has no asBinder override.
     */
    abstract class ImageLoaderStub : Binder(), ImageLoaderApi {
        companion object
    }
}
