package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEListener
import java.io.File

/**
 * Compiles media files, end to end, into the settings' output through an engine editor of its own
 * (the MV chooser's transcode of a picked video).
 */
class MvAlgorithmUtils {
    fun compile(paths: MutableList<String>, settings: CompileSettings, listener: VEListener.VEEditorCompileListener): Boolean {
        val editor = VEEditor(File(settings.outputPath).parent.orEmpty())
        val res = editor.init(paths.toTypedArray(), null, null, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
        if (res != VEEditor.OK) {
            listener.onCompileError(res, 0, 0f, "cannot open ${paths.joinToString()}")
            editor.destroy()
            return false
        }
        // The editor is destroyed once the compile has ended, as it is when the compile cannot start.
        val started = editor.compile(settings, object : VEListener.VEEditorCompileListener by listener {
            override fun onCompileDone() {
                listener.onCompileDone()
                editor.destroy()
            }

            override fun onCompileError(error: Int, ext: Int, f: Float, msg: String?) {
                listener.onCompileError(error, ext, f, msg)
                editor.destroy()
            }
        })
        if (!started) {
            editor.destroy()
        }
        return started
    }
}
