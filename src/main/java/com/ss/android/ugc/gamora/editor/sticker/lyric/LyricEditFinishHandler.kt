/*
 * Runs when lyric music selection is cancelled: notifies the root scene, then restores the edit
 * UI, or exits lyric edit when prePage is 2.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene

internal class LyricEditFinishHandler(private val scene: EditLyricStickerScene, private val prePage: Int) : () -> Unit {
  override fun invoke() {
    ((scene.n_3 as? EditStickerScene)?.n_3 as? EditRootScene)?.editRootCallback()?.onMusicSelectCancel()
    if (prePage != 2) {
      scene.editViewModel().setEditUiVisible(true, false)
    } else {
      scene.exitLyricEdit()
    }
  }
}
