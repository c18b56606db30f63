package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.MvTemplateCleaner
import com.ss.android.ugc.transcode.CompressConfig
import com.ss.android.ugc.transcode.OptimizeListener
import com.ss.android.ugc.transcode.VeEditorHolder
import com.ss.android.ugc.util.MediaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.max

/**
 * Scales a chosen clip (a picture or a video) down to fit a size, writing the result into
 * [dirPath]; the transcoder (VeEditorHolder) does the work and tells the listener.
 */
class BitmapResizer(private val dirPath: String) {

    /** Whether the clip's longer side (as shown) is past [MAX_SIDE], the bound callers scale to. */
    fun requireResize(path: String): Boolean {
        val info = MediaUtil.getImageInfo(path)
        return max(info.width, info.height) > MAX_SIDE
    }

    /** A new file in [dirPath] for the scaled copy of [path], with the same extension. */
    fun getTargetFilePath(path: String): String =
        "$dirPath${File.separator}${MvTemplateCleaner.buildFileName("." + File(path).extension)}"

    /**
     * Scales [path] to fit [maxWidth] x [maxHeight] into [targetPath] off the calling thread, at
     * [config]'s middle bitrate; the editor works in [workSpacePath], else in [dirPath].
     */
    fun processImage(path: String, maxWidth: Int, maxHeight: Int, listener: OptimizeListener?, targetPath: String,
                     workSpacePath: String?, config: CompressConfig) {
        GlobalScope.launch(Dispatchers.IO) {
            VeEditorHolder.transcode(path, maxWidth, maxHeight, listener, targetPath, workSpacePath ?: dirPath, config.bitrateFor(1))
        }
    }

    companion object {
        const val MAX_SIDE = 1920
    }
}
