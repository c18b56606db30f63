package com.ss.android.ugc.asve.editor

import com.ss.android.vesdk.EditorParams
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEListener

/** Makes the engine editors that the editing screens' own editors need. */
object EditorFactory {
    /**
     * Reverses the [inPoint, outPoint] range (ms) of the timeline that [params] describes, in a
     * new editor in [resManager]'s workspace. The reversed videos go to [resManager] (for the
     * preview and the thumbnails too); the listener is told 0 when they are there, else the
     * engine's error code.
     */
    @JvmStatic
    fun genReverseVideo(
        resManager: EditorResManager,
        params: EditorParams,
        inPoint: Int,
        outPoint: Int,
        listener: VEListener.ReverseVideoListener
    ): VideoEditor {
        val editor = VideoEditor(resManager.workspace)
        val engine = editor.veEditor
        var ret = engine.init2(params.videoPaths, params.startTimes, params.endTimes, null, null,
            null, null, params.speeds, null, params.rotate, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
        if (ret >= 0) ret = engine.trimClips(0, inPoint, outPoint)
        if (ret >= 0) ret = engine.genReverseVideo()
        if (ret >= 0) {
            val paths = engine.reverseVideoPaths
            resManager.resultPaths = paths
            resManager.previewPaths = paths
            resManager.thumbnailPaths = paths
            listener.onProgress(1.0)
        }
        listener.onDone(if (ret >= 0) 0 else ret)
        return editor
    }
}
