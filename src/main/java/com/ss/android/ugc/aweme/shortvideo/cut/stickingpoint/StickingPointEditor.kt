/*
 * Holds the current cut editor, a backup editor and a compiling flag as fields visible from Java.
 * It forwards compile and sticker-transform requests to the current editor only when one is set.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.CompileSettings
import com.ss.android.ugc.aweme.shortvideo.cut.CutEditor
import com.ss.android.vesdk.VEListener

class StickingPointEditor {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var editor: CutEditor? = null
    @JvmField
    var backupEditor: CutEditor? = null

    @JvmField
    var isCompiling = false

    fun compile(settings: CompileSettings, listener: VEListener.VEEditorCompileListener) {
        PatchProxy.proxy(arrayOf(settings, listener), this, patchRedirect, false, 173500).run {
            if (isSupported) {
                return@run
            }
            // With no editor, nothing is compiled and the listener is never invoked.
            editor?.compile(settings, listener)
        }
    }

    fun applyStickerTransform(rotation: Float, x: Float, y: Float, trackIndex: Int, stickerIndex: Int): Boolean {
        return PatchProxy.proxy(arrayOf(rotation, x, y, trackIndex, stickerIndex), this, patchRedirect, false, 173497).run {
            if (isSupported) {
                this.result as Boolean
            } else {
                // Returns false when no editor is set, so callers cannot tell that case apart from
                // the editor itself returning false.
                editor?.applyStickerTransform(rotation, x, y, trackIndex, stickerIndex) ?: false
            }
        }
    }
}
