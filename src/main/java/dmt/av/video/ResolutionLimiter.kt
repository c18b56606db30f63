/*
 * Picks a resize mode for the encode. Mode 3 with zero X/Y offsets applies when resolution
 * checking is on and the target exceeds the source in either dimension. Otherwise fast-import,
 * duet and stitch sessions get mode 1.
 */
package dmt.av.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.EditSourceChecker
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.vesdk.VEVideoEncodeSettings

/**
 * Forces a resize encode when the output is larger than the source video.
 */
internal object ResolutionLimiter : (EditSession, IntArray, VEVideoEncodeSettings.Builder) -> Unit {

  override fun invoke(
    source: EditSession,
    size: IntArray,
    settingsBuilder: VEVideoEncodeSettings.Builder
  ) {
    if (PatchProxy.proxy(
            arrayOf<Any>(source, size, settingsBuilder),
            this, changeQuickRedirect, false, 211506
        ).isSupported
    ) {
      return
    }
    // size is read as [width, height] and needs at least two entries. For example, 1080x1920
    // against a 720x1280 source exceeds both and takes this branch.
    if (EditSourceChecker.shouldCheckResolution(source)
        && (size[0] > source.videoWidth()
            || size[1] > source.videoHeight())
    ) {
      settingsBuilder
          .setResizeMode(3)
          .setResizeX(0f)
          .setResizeY(0f)
    } else if (source.isFastImport || source.isDuet || source.isStitchMode) {
      settingsBuilder
          .setResizeMode(1)
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
