package com.ss.android.ugc.cut_ui.image

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.ss.android.ugc.cut_ui.ServiceClient

class ImageLoader(context: Context,
                  name: ComponentName? = null)
    : ServiceClient<ImageLoaderApi>(
        context = context,
        serviceInterface = "com.ss.android.ugc.cut_ui.image.LOADER",
        componentName = name,
        serviceInterfaceCreator = { ImageLoaderProxyFactory.asInterface(it) as ImageLoaderApi? }), ImageLoaderApi {

    val tag = "cutui.ImageLoader"

    // Returns false when no loader service is connected or the service's load fails.
    override fun loadImage(context: Context, uri: Uri, view: ImageView, targetWidth: Int, targetHeight: Int): Boolean {
        // A null service makes the elvis return false; otherwise the service's own Boolean
        // result is returned.
        return getService()?.loadImage(context, uri, view, targetWidth, targetHeight) ?: false
    }

    companion object
}
