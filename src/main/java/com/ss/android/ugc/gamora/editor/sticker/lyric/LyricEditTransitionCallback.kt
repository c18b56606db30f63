/*
 * Drives the lyric edit page transition: entering hides the edit UI and logs an edit event, while
 * exiting takes one of three paths chosen by the scene's flags.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.transition.TransitionListener.TransitionListenerAdapter
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene

class LyricEditTransitionCallback(private val scene: EditLyricStickerScene) : TransitionListenerAdapter() {
  override fun onEnter() {
    super.onEnter()
    scene.editViewModel().setEditUiVisible(false, false, true)
    val avMusic = PublishManager.inst().currentMusic
    EventLogger.onEvent("edit_lyricsticker", EventMapBuilder.newBuilder()
            .appendParam("enter_from", "video_eidt_page")
            .appendParam("creation_id", scene.publishModel().creationId)
            .appendParam("shoot_way", scene.publishModel().mShootWay)
            .appendParam("music_id", avMusic?.musicId ?: "")
            .params)
  }

  override fun onExit() {
    when {
      // The flags are checked in order and each is one-shot: restoreRootOnExit wins over
      // skipNextExit, and the flag that matched is cleared so the next exit takes the normal path.
      scene.restoreRootOnExit -> {
        scene.restoreRootOnExit = false
        ((scene.n_3 as? EditStickerScene)?.n_3 as? EditRootScene)?.setEditViewsVisible(true)
      }
      scene.skipNextExit -> scene.skipNextExit = false
      else -> {
        // The edit UI comes back only when time edit view is not open, but the completion event is
        // logged either way.
        if (!scene.infoStickerViewModel.inTimeEditView.value!!) {
          scene.editViewModel().setEditUiVisible(true, false)
        }
        scene.logEditComplete()
      }
    }
  }
}
