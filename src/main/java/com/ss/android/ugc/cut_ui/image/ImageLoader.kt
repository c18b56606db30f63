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

    // Returns false only when no loader service is connected.
    override fun loadImage(context: Context, uri: Uri, view: ImageView, targetWidth: Int, targetHeight: Int): Boolean {
        // A null service makes the elvis return false; the service's own Boolean result is
        // dropped, so any connected loader yields true.
        getService()?.loadImage(context, uri, view, targetWidth, targetHeight) ?: return false
        return true
    }

    companion object
}
