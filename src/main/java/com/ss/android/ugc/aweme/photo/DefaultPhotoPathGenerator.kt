package com.ss.android.ugc.aweme.photo

import com.ss.android.ugc.aweme.port.`in`.FileProvider
import java.io.File

/** Names the PNG file a shot photo is written to: a new one each call, in the app's photo directory. */
class DefaultPhotoPathGenerator {
    fun generatePhotoPath(): String {
        val dir = FileProvider().getDirectory("photo")
        var file = File(dir, "photo_${System.currentTimeMillis()}.png")
        var n = 1
        // Made at once, so that two photos saved together never get the same name.
        while (!file.createNewFile()) {
            file = File(dir, "photo_${System.currentTimeMillis()}_${n++}.png")
        }
        return file.absolutePath
    }
}
