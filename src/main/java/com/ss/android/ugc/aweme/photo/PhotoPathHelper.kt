package com.ss.android.ugc.aweme.photo

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where saved photos go: the app's pictures folder (its private one when shared storage can't be
 * had), made on first use.
 */
class PhotoPathHelper(private val context: Context) {

    fun getSavePath(fileName: String): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        return File(dir, fileName).path
    }
}
