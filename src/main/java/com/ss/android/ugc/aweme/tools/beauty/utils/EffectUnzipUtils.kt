/*
 * Checks whether a beauty effect's archive has been extracted, and extracts it when it has not.
 * Two marker files in the unzip folder drive this: unzip_begin is written before extraction and
 * unzip_complete after. isUnzipped accepts a folder holding config.json only if unzip_begin is
 * absent, or if unzip_complete is also present. An interrupted extraction therefore counts as not
 * done, and the next unzipEffect clears the folder and extracts again.
 */
package com.ss.android.ugc.aweme.tools.beauty.utils

import android.util.Log
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.dependence.beauty.BeautyLogger
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager
import com.ss.android.ugc.effectmanager.common.file.FileManager
import com.ss.android.ugc.tools.utils.FileUtils2
import java.io.File

fun ComposerBeauty.isUnzipped(): Boolean {
    val unzipFolder = File(this.effect.unzipPath)
    val files = when {
        // listFiles can return null, so that case falls back to an empty array, which makes the
        // check return false.
        unzipFolder.exists() && unzipFolder.isDirectory -> unzipFolder.listFiles() ?: arrayOf()
        else -> arrayOf()
    }
    // For example, a folder with unzip_begin and config.json but no unzip_complete returns false,
    // while a folder holding only config.json returns true.
    val unzipFlag = files.any { it.name == "unzip_begin" }
    if (unzipFlag) {
        val validFlag = files.any { "config.json" == it.name }
        val completeFlag = files.any { "unzip_complete" == it.name }
        return validFlag && completeFlag
    } else {
        return files.any { "config.json" == it.name }
    }
}

fun ComposerBeauty.unzipEffect() {
    if (this.isUnzipped()) {
        return
    }
    val beauty = this
    with(beauty.effect) {
        val zipFile = File(this.zipPath)
        val unzipFolder = File(this.unzipPath)
        try {
            // 清空解压文件夹
            FileManager.INSTANCE.removeDir(this.unzipPath)

            // The begin marker is written first, so a run that stops mid-extraction leaves it
            // behind without the complete marker.
            FileManager.INSTANCE.createFile(
                this.unzipPath + java.io.File.separator + "unzip_begin",
                true
            )

            FileUtils2.unzip(zipFile, unzipFolder)

            FileManager.INSTANCE.createFile(
                this.unzipPath + java.io.File.separator + "unzip_complete",
                true
            )
        } catch (e: java.io.IOException) {
            // On an IOException, the shared callback is notified, if set, before the stack trace
            // is logged; other exception types are not caught here.
            BeautyManager.callback?.onComplete()
            BeautyLogger.INSTANCE.log(Log.getStackTraceString(e))
        } finally {
            // The archive is deleted whether or not extraction succeeded.
            zipFile.delete()
        }
    }
}
