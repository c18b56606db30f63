/*
 * Represents one running transcode job, which the listener receives through onStart. cancel()
 * locks the same editor monitor that the compile callbacks in VeEditorHolder use.
 */
package com.ss.android.ugc.transcode

import com.ss.android.vesdk.VEEditor

class OptimizeTask(
  private val inputPath: String,
  private val outputPath: String,
  val width: Int,
  val height: Int,
  private val listener: OptimizeListener?,
  private val editor: VEEditor?,
  isCancel: Boolean = false
) {
  var isCancel = isCancel
    private set

  fun cancel() {
    // Quick unlocked check. The flag is checked again under the lock. With a null editor, cancel
    // does nothing and the flag stays false.
    if (isCancel) return
    editor?.let { editor ->
      synchronized(editor) {
        if (isCancel) {
          return
        }
        editor.destroy()
        listener?.onCancel(inputPath, outputPath)
        isCancel = true
      }
    }
  }
}
