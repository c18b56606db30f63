/*
 * Chooses the encode fps for an edit session. The sticker/effect branch comes first and returns
 * early. The EnableSyntheticFpsSet path runs only when that branch does not apply.
 */
package dmt.av.video

import com.bytedance.common.utility.Lists
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.EnableSyntheticFpsSet
import com.ss.android.ugc.aweme.shortvideo.SyntheticFpsExperiment
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.isAllTextInfoSticker
import com.ss.android.vesdk.VEVideoEncodeSettings

/**
 * Raises the encode fps to at least 30 when non-text info stickers are present,
 * or when effects are applied to a video below 10 fps.
 */
internal object FpsConfigurer : (EditSession, VEVideoEncodeSettings.Builder) -> Unit {

  override fun invoke(source: EditSession, settingsBuilder: VEVideoEncodeSettings.Builder) {
    if (PatchProxy.proxy(
            arrayOf<Any>(source, settingsBuilder),
            this, changeQuickRedirect, false, 211509
        ).isSupported
    ) {
      return
    }

    // && binds tighter than ||, so this reads as (non-text stickers) or (effects and fps below
    // 10). For example, non-text stickers on a 60 fps video still enter this branch.
    if ((source.hasInfoStickers() && !source.isAllTextInfoSticker())
        || !Lists.isEmpty(source.mEffectList)
        && source.videoFps() < 10
    ) {
      // With the experiment value above 0, an fps of 30 or more is kept (60 stays 60). Otherwise
      // the fps is fixed at 30, even for faster sources.
      if (SyntheticFpsExperiment.INSTANCE.getValue() > 0) {
        val fps = source.videoFps()
        if (fps >= 30) {
          settingsBuilder.setFps(fps)
        } else {
          settingsBuilder.setFps(30)
        }
      } else {
        settingsBuilder.setFps(30)
      }
      return
    }
    if (EnableSyntheticFpsSet.value) {
      val fps = source.videoFps()
      // An fps of zero or below leaves the builder's fps unset here.
      if (fps > 0) settingsBuilder.setFps(fps)
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
