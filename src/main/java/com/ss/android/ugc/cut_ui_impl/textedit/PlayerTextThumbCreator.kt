package com.ss.android.ugc.cut_ui_impl.textedit

import android.graphics.Bitmap
import com.ss.android.ugc.cut_ui_impl.textedit.helper.TextEditCallback

/**
 * Makes each text's thumbnail, the template's frame at the text's time, keyed by its end time.
 * The frames come from the template player, a native engine that this build does not have: the
 * callback gets an empty map and the rows keep their plain background.
 */
class PlayerTextThumbCreator {
    private var callback: TextEditCallback? = null

    interface ThumbnailCallback {
        fun onThumbnailsCreated(bitmapCache: HashMap<String, Bitmap>?)
    }

    fun withCallback(callback: TextEditCallback): PlayerTextThumbCreator {
        this.callback = callback
        return this
    }

    fun createThumbs(items: List<TextItem>?, width: Int, height: Int, thumbnailCallback: ThumbnailCallback) {
        thumbnailCallback.onThumbnailsCreated(HashMap())
    }

    fun release() {
        callback = null
    }
}
