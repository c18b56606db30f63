package com.ss.android.ugc.gamora.recorder.status

import java.io.File

/** Finds the background image in a downloaded (unzipped) status background effect. */
object StatusPathResolver {
    private val imageExtensions = setOf("png", "jpg", "jpeg", "webp", "bmp")

    /** The first image file under unzipPath (in name order), or null when it holds none. */
    fun findBackgroundPath(unzipPath: String): String? =
        File(unzipPath).walkTopDown().filter { it.isFile && it.extension.lowercase() in imageExtensions }
            .sortedBy { it.path }.firstOrNull()?.path
}
