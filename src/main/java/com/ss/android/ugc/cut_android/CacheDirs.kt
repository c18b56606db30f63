package com.ss.android.ugc.cut_android

import android.content.Context
import java.io.File
import java.security.MessageDigest

/** The template engine's folders under the app's files, and the key a template is kept under. */
object CacheDirs {
    /** The hex MD5 of [value]: a template's folder name, the same for the same url or path. */
    @JvmStatic
    fun getKey(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

    object WorkspaceDirs {
        const val TEMPLATE_CACHE = "template_cache"
        const val TEMPLATE_WORKSPACE = "template_workspace"
        const val OUTPUT = "output"

        /** The folder [name] of the cut-same workspace, made if missing. */
        @JvmStatic
        fun getPath(context: Context, name: String): String =
            File(context.filesDir, "cutsame" + File.separator + name).apply { mkdirs() }.absolutePath
    }
}
