/*
 * Deletes an effect's unzipped resource directory as a Callable, so it can be submitted to an
 * executor. It always returns null, and when deletion throws it only logs the path.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.aweme.video.VideoFileUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import java.util.concurrent.Callable

class DeleteResTask(val effect: Effect) : Callable<Void?> {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    private fun deleteUnzipDir(): Void? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 195923)
        if (result.isSupported) {
            return result.result as Void?
        }
        // Any exception is caught so the callable never fails; the directory may then remain on
        // disk.
        try {
            VideoFileUtils.deleteDir(File(effect.unzipPath))
        } catch (e: Exception) {
            LogUtils.logDebug("MVRes: Invalid Res Delete Failed :${effect.unzipPath}")
        }
        return null
    }

    override fun call(): Void? {
        return deleteUnzipDir()
    }

}
