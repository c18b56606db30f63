/*
 * Fills the scene's videoImportInfos with one VideoImportInfo per segment from the cut-video view
 * model, copying each segment's size, paths, duration, rotation, speed, reverse flag, volume and
 * frame rate; a hot patch on patchRedirect may take over the call.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.VideoImportInfo
import java.util.concurrent.Callable

class BuildSegmentsCallable(private val scene: CutVideoRootScene) : Callable<Unit?> {
  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }

  override fun call(): Unit? {
    val result = PatchProxy.proxy(
      arrayOf<Any>(),
      this,
      patchRedirect,
      false,
      172822
    )
    if (result.isSupported) {
      return result.result as Unit?
    }
    // Clip length is end minus start time, so a segment from 1000 to 4000 gives 3000; a null
    // segment list adds nothing and returns null.
    return scene.cutVideoViewModel.getSegments()?.forEach {
      scene.videoImportInfos.add(
        VideoImportInfo(
          it.width, it.height,
          it.getVideoPath(), it.getAudioPath(), it.getDuration(), it.rotation,
          it.getEndTime() - it.getStartTime(), it.speed, it.reverse, it.getVolume(), it.getFrameRate()
        )
      )
    }
  }
}
