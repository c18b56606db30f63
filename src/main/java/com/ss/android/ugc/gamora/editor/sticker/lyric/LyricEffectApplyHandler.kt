/*
 * Handles a music pick from the lyric song search: it informs the lyric view model and root scene,
 * loads lyrics for the picked music with the stored effect and extra, marks the music origin,
 * restores the edit UI and resets search state.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.aweme.bp.music.MusicResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene

internal class LyricEffectApplyHandler(private val scene: EditLyricStickerScene,
                                       private val effect: Effect?,
                                       private val extra: String?,
                                       private val prePage: Int) : Function1<MusicResult, Unit> {
  override fun invoke(result: MusicResult) {
    scene.lyricViewModel().onMusicPicked()
    ((scene.n_3 as? EditStickerScene)?.n_3 as? EditRootScene)?.editRootCallback()?.onMusicSelected(result)
    // result.music must be non-null; the fourth argument is true only when prePage is 1.
    scene.loadLyrics(result.music!!, effect, extra, prePage == 1, null)
    scene.publishModel().mMusicOrigin = "edit_page_lyricsticker"
    scene.editViewModel().setEditUiVisible(true, false)
    scene.lyricViewModel().resetSearchState()
  }
}
