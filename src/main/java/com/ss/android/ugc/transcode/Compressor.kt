package com.ss.android.ugc.transcode

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEListener
import com.ss.android.vesdk.VEVideoEncodeSettings
import java.io.File

/**
 * Compresses a template's clips before cutting, one after another off the main thread: each clip
 * that [compress] is told needs it is written again by the video editor with EncodeConfig's
 * settings into CompressInit's folder; the others stay as they are. The callback hears, on the
 * main thread, the overall progress (0..100), then the results in input order, or the first
 * failure. [cancel] stops the compression under way.
 */
object Compressor {
    interface Callback {
        fun onProgress(progress: Int)

        fun onFailure(failure: CompressFailure)

        fun onSuccess(mediaList: List<CompressedMedia>)
    }

    private val main = Handler(Looper.getMainLooper())
    private var job: Job? = null
    private val editors = java.util.concurrent.CopyOnWriteArrayList<VEEditor>()

    /** EncodeConfig's settings: its profile and frame rate, a fixed bitrate or a constant quality. */
    private fun encodeSettings(): VEVideoEncodeSettings {
        val config = EncodeConfig.settings
        return VEVideoEncodeSettings.Builder(2).setFps(config.frameRate).setBitrate(
            if (config.useBitrate) VEVideoEncodeSettings.BitrateMode.ENCODE_BITRATE_ABR else VEVideoEncodeSettings.BitrateMode.ENCODE_BITRATE_CRF,
            if (config.useBitrate) config.bitrateFor(1) else config.crf
        ).build().also { it.profile = EncodeConfig.getEncodeProfile() }
    }

    @JvmStatic
    fun compress(context: Context, needs: List<Boolean>, sources: List<String>, callback: Callback) {
        cancel()
        val dir = CompressInit.outputDir ?: File(context.applicationContext.cacheDir, "compress").apply { mkdirs() }
        job = GlobalScope.launch(Dispatchers.IO) {
            val results = ArrayList<CompressedMedia>()
            for ((index, path) in sources.withIndex()) {
                if (!needs.getOrElse(index) { false }) {
                    results += CompressedMedia(false, path)
                    continue
                }
                val done = CompletableDeferred<String>()
                var failure: CompressFailure? = null
                val output = File(dir, "${index}_${File(path).nameWithoutExtension}_${System.nanoTime()}.mp4").path
                val editor = VEEditor(dir.path)
                val fail = { reason: String -> failure = CompressFailure(path, reason); done.complete(path) }
                val ret = editor.init2(arrayOf(path), intArrayOf(0), intArrayOf(-1), null, null, null, null,
                    VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
                if (ret != 0) fail("init ve fail code is $ret")
                else if (!editor.compile(output, null, encodeSettings(), object : VEListener.VEEditorCompileListener {
                        override fun onCompileDone() {
                            done.complete(output)
                        }

                        override fun onCompileError(error: Int, ext: Int, f: Float, msg: String?) {
                            fail("${error}_$ext")
                        }

                        override fun onCompileProgress(progress: Float) {
                            main.post { callback.onProgress(((index + progress) * 100 / sources.size).toInt()) }
                        }
                    })) fail("-1")
                editors += editor
                val result = try {
                    done.await()
                } finally {
                    editors -= editor
                    editor.destroy()
                }
                failure?.let { main.post { callback.onFailure(it) } }
                if (failure != null) return@launch
                results += CompressedMedia(result != path, result)
            }
            main.post { callback.onSuccess(results) }
        }
    }

    @JvmStatic
    fun cancel() {
        editors.forEach { it.destroy() }
        job?.cancel()
        job = null
    }
}
