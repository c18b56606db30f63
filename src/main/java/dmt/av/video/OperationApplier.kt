/*
 * Adds one EditOperation to a VideoEditor as a single segment and stores the editor's return value
 * on the operation.
 */
package dmt.av.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.asve.editor.VideoEditor

/** Wraps [VideoEditor] operation invocations. */
object OperationApplier {

  @JvmStatic
  fun applyOperation(
    editor: VideoEditor,
    op: EditOperation
  ) {
    if (PatchProxy.proxy(arrayOf<Any>(editor, op), null, changeQuickRedirect, true, 211634).isSupported) {
      return
    }
    // start and end are truncated with toInt. Each array holds exactly one entry, so addSegments
    // receives one segment built from this operation's path and text.
    op.result =
        editor.addSegments(
            intArrayOf(op.start.toInt()),
            intArrayOf(op.end.toInt()),
            arrayOf(op.path),
            intArrayOf(0),
            intArrayOf(0),
            arrayOf(op.text)
        )
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
