package com.ss.android.ugc.aweme.br.util

import java.io.File

/** A media path is usable when it names a file that is there. */
object MusicPathValidator {
    @JvmStatic
    fun isValid(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile
}
