/*
 * Supplies the two listeners the record control factory installs: a shutter player that plays only
 * on a camera view passing CameraViewChecker, and a reaction listener that expands the reaction
 * tip when recording starts and collapses it when recording stops.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import android.content.Context
import com.ss.android.ugc.asve.recorder.view.ASCameraView
import com.ss.android.ugc.aweme.shortvideo.record.RecordStateListener
import com.ss.android.ugc.aweme.shortvideo.shutter.CameraViewChecker
import com.ss.android.ugc.aweme.shortvideo.shutter.VolumeShutterPlayer
import com.ss.android.ugc.aweme.shortvideo.ui.component.ExtendedCameraComponent
import com.ss.android.ugc.aweme.utils.EventLogger2

object RecordControlRedirect {

  @JvmStatic
  fun providesReactionListener(cameraApiComponent: ExtendedCameraComponent): RecordStateListener =
    ReactionRecordListener(cameraApiComponent)

  @JvmStatic
  fun providesShutterListener(context: Context): ShutterListener =
    ShutterHandler(context)

  private class ShutterHandler(private val context: Context) : ShutterListener {
    override fun playShutter(
      asCameraView: ASCameraView,
      onComplete: (() -> Unit)?
    ): Boolean {
      // Returns false without playing when the check fails; true only means playback was
      // requested.
      val isChecked = CameraViewChecker.check(asCameraView)
      if (!isChecked) {
        return false
      }
      VolumeShutterPlayer(context)
        .apply {
          // Playback errors are logged as a record_error event.
          onError = {
            EventLogger2.log("record_error", "1", "play shutter error")
          }
        }
        .play(onComplete)
      return true
    }
  }

  private class ReactionRecordListener(private val cameraApiComponent: ExtendedCameraComponent) :
    RecordStateListener {
    override fun onRecordStart() {
      // Does nothing when the camera component has no reaction manager.
      cameraApiComponent.reactionManager?.expandTip()
    }

    override fun onRecordStop() {
      cameraApiComponent.reactionManager?.collapseTip()
    }
  }
}
