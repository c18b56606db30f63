/*
 * Compresses media. Images are scaled directly through MediaInfoHelper. Videos are opened in a
 * VEEditor, fitted inside the requested size and compiled to a temporary file, which is renamed to
 * the output on success. Each video run wraps its editor in an OptimizeTask and passes it to
 * onStart; the task's cancel() and the compile callbacks synchronize on that editor, and the path
 * that ends the job destroys it. ReverseAudioListener finishes a reverse job by reversing the
 * audio and muxing it back in, or by moving the result into place.
 */
package com.ss.android.ugc.transcode

import android.os.HandlerThread
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.MediaLoader
import com.ss.android.ugc.tools.utils.FileUtils
import com.ss.android.ugc.util.MediaUtil
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEListener
import com.ss.android.vesdk.VEUtils
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.runtime.b
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.random.Random

object VeEditorHolder {
  /**
   * When result is 0 and ref.element is set, writes reversed audio to audio_reverse.aac beside
   * tracks.f[0] and muxes it with tracks.e_3[0] into outputPath. When ref.element is null, it
   * moves tracks.e_3[0] to outputPath. A nonzero result deletes outputPath. onDone runs in every
   * case.
   */
  class ReverseAudioListener(
    private val ref: Ref.ObjectRef<String?>,
    private val tracks: b,
    private val outputPath: String,
    private val onDone: (Int) -> Unit,
    private val onProgress: (Float) -> Unit
  ) : VEListener.ReverseVideoListener {
    override fun onDone(result: Int) {
      if (result == 0) {
        if (ref.element != null) {
          val backAudPath = "${File(tracks.f[0]).parent}/audio_reverse.aac"
          VEUtils.reverseAudio(ref.element, backAudPath)
          VEUtils.mux(tracks.e_3[0], backAudPath, outputPath)
        } else {
          File(outputPath).createNewFile()
          File(tracks.e_3[0]).renameTo(File(outputPath))
        }
      } else {
        FileUtils.deleteFile(outputPath)
      }
      onDone.invoke(result)
    }

    override fun onProgress(d: Double) {
      onProgress(d.toFloat())
    }
  }

  /**
   * Destroys only the editor held in the editor field; transcode keeps its editors in local
   * variables.
   */
  @JvmStatic
  fun releaseEditor() {
    editor?.destroy()
  }

  var editor: VEEditor? = null

  /**
   * A single looper, started once and shared by every compile.
   */
  private val thread = HandlerThread("ve-async-utils").apply { start() }

  internal suspend fun transcode(
    inputPath: String,
    outputWidth: Int,
    outputHeight: Int,
    listener: OptimizeListener?,
    outputPath: String,
    workSpacePath: String,
    outBps: Int?
  ) {
    if (MediaLoader.isImage(inputPath)) {
      listener?.onStart(OptimizeTask(inputPath, outputPath, outputWidth, outputHeight, listener, null))
      if (listener != null) {
        // report a random progress before the image is compressed
        val seed = System.currentTimeMillis()
        // nextInt(90) yields 0 to 89, so the value lies between 0.00 and 0.89; for example, 45
        // gives 0.45.
        listener.onProgress((Random(seed).nextInt(90) / 100f))
      }
      runCatching {
        val scale = MediaInfoHelper.compressImage(inputPath, outputPath, max(outputWidth, outputHeight))
        // Reports outputPath only when both returned dimensions are positive; otherwise it reports
        // the original inputPath.
        listener?.onSuccess(inputPath, if (scale.first > 0 && scale.second > 0) outputPath else inputPath)
      }.onFailure {
        listener?.onFailure(inputPath, outputPath, it.message.toString())
      }
      return
    }
    val editor = VEEditor(workSpacePath)
    val imageInfo = MediaUtil.getImageInfo(inputPath)
    // Width and height are swapped for 90- or 270-degree rotation. The smaller ratio then keeps
    // the aspect ratio within both bounds: 1920x1080 into 720x1280 gives ratios 0.375 and 1.185,
    // so the result is 720x405.
    var videoWidth = if (imageInfo.rotation % 180 != 0) imageInfo.height else imageInfo.width
    var videoHeight = if (imageInfo.rotation % 180 != 0) imageInfo.width else imageInfo.height
    val distW = outputWidth.toFloat() / videoWidth
    val distH = outputHeight.toFloat() / videoHeight
    val scale = if (distW <= distH) distW else distH

    videoWidth = (videoWidth * scale).toInt()
    videoHeight = (videoHeight * scale).toInt()

    val initOptions = VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL
    val ret = editor.init2(
      arrayOf(inputPath),
      intArrayOf(0),
      intArrayOf(-1),
      null,
      null,
      null,
      null,
      initOptions
    )
    // A nonzero init code ends the job before onStart, so no task exists to cancel.
    if (ret != 0) {
      editor.destroy()
      listener?.onFailure(inputPath, "", "init ve fail code is $ret")
      return
    }
    with(OptimizeTask(inputPath, outputPath, videoWidth, videoHeight, listener, editor)) {
      listener?.onStart(this)
      val settings = EncodeConfig.settings
      val srcBitrate = MediaUtil.getImageInfo(inputPath).bitrate
      // For example, outBps 2,000,000 with a source bitrate of 3,000,000 encodes at 3,000,000. A
      // null outBps falls back to bitrateFor(1).
      var bp = outBps ?: settings.bitrateFor(1)
      if (srcBitrate > bp) {
        // never go below the source bitrate
        bp = srcBitrate
      }
      // The size is applied only when both scaled dimensions are nonzero.
      val encodeSettings = if (settings.useBitrate) {
        VEVideoEncodeSettings.a(2)
          .d(true).a(settings.crf)
          .g(settings.frameRate).b(bp)
          .a(EncodeConfig.getEncodeProfile()).apply {
            if (videoWidth != 0 && videoHeight != 0) {
              a(videoWidth, videoHeight)
            }
          }
      } else {
        VEVideoEncodeSettings.a(2)
          .d(false).a(settings.crf)
          .g(settings.frameRate).c(15).a(false)
          .a(EncodeConfig.getEncodeProfile()).apply {
            if (videoWidth != 0 && videoHeight != 0) {
              a(videoWidth, videoHeight)
            }
          }
      }
      var isCompileStart = false
      editor.setCompileListener(null, thread.looper)
      // Holding the monitor means cancel() has either already run, so nothing is compiled, or it
      // waits until compile() returns.
      synchronized(editor) {
        if (isCancel) {
          editor.destroy()
          return
        }
        // The .tmp path keeps a partial file from appearing at outputPath.
        val tmpOutputPath = "${outputPath}.tmp"
        isCompileStart = editor.compile(tmpOutputPath, null, encodeSettings.a(),
          object : VEListener.VEEditorCompileListener {
            override fun onCompileDone() {
              synchronized(editor) {
                // This check uses the same lock as cancel(), so a cancelled job deletes its
                // temporary file and reports no success.
                if (isCancel) {
                  FileUtils.deleteFile(tmpOutputPath)
                  // cancel() has destroyed the editor already.
                  return
                } else {
                  File(tmpOutputPath).renameTo(File(outputPath))
                  listener?.onSuccess(inputPath, outputPath)

                  editor.setCompileListener(null, null)
                }
              }
              // Launched on Dispatchers.IO, so the callback returns without waiting for destroy.
              GlobalScope.launch(Dispatchers.IO) { editor.destroy() }
            }

            override fun onCompileError(type: Int, subType: Int, progress: Float, message: String) {
              FileUtils.deleteFile(tmpOutputPath)
              // The message joins type and subType with an underscore, for example "3_7".
              listener?.onFailure(inputPath, outputPath, "${type}_${subType}")
              editor.setCompileListener(null, null)
              GlobalScope.launch(Dispatchers.IO) { editor.destroy() }
            }

            override fun onCompileProgress(progress: Float) {
              listener?.onProgress(progress)
            }
          })
      }
      // A false return from compile() is reported as "-1", and the editor is destroyed here
      // synchronously.
      if (!isCompileStart) {
        listener?.onFailure(inputPath, outputPath, "-1")
        editor.setCompileListener(null, null)
        editor.destroy()
      }
    }
  }
}
