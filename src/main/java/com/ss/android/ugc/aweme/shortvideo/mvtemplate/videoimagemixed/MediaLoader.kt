package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.graphics.BitmapFactory

/**
 * Tells picked media apart: a file whose header decodes as a bitmap is an image.
 */
object MediaLoader {

    @JvmStatic
    fun isImage(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType?.startsWith("image/") == true
    }
}
