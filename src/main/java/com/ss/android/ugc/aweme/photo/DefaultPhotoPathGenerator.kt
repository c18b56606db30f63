package com.ss.android.ugc.aweme.photo

import com.ss.android.ugc.aweme.port.`in`.FileProvider
import java.io.File

/** Names the PNG file a shot photo is written to: a new one each call, in the app's photo directory. */
class DefaultPhotoPathGenerator {
    fun generatePhotoPath(): String {
        val dir = FileProvider().getDirectory("photo")
        var file = File(dir, "photo_${System.currentTimeMillis()}.png")
        var n = 1
        while (file.exists()) {
            file = File(dir, "photo_${System.currentTimeMillis()}_${n++}.png")
        }
        return file.absolutePath
    }
}
