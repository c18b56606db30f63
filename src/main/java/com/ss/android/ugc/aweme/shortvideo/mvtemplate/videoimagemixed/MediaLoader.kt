package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.graphics.BitmapFactory
import com.bytedance.ies.abmock.ABMockManager

/**
 * Tells picked media apart: a file whose header decodes as a bitmap is an image.
 */
object MediaLoader {

    /** Whether picked pictures play on the mixed-media timing (experiment, off by default; key a guess). */
    fun isEnabled(): Boolean =
        ABMockManager.getInstance().getBooleanValue(MediaLoader::class.java, true, "video_image_mixed_enabled", 0, false)

    @JvmStatic
    fun isImage(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType?.startsWith("image/") == true
    }
}
