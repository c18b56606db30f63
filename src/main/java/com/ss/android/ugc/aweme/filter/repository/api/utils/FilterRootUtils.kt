package com.ss.android.ugc.aweme.filter.repository.api.utils

import java.io.File

object FilterRootUtils {
    /**
     * The path with a trailing separator, so names can be appended to it.
     */
    @JvmStatic
    fun toDirPath(path: String): String =
        if (path.endsWith(File.separator)) path else path + File.separator
}
