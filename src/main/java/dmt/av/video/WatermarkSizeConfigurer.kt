/*
 * Hands the output video size and the session to computeWatermarkSize. It then copies the
 * session's watermark width and height into the encode settings builder.
 */
package dmt.av.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.vesdk.VEVideoEncodeSettings

internal object WatermarkSizeConfigurer :
  (EditSession, VEVideoEncodeSettings.Builder, Array<Int>) -> Unit {

  override fun invoke(
    source: EditSession,
    settingsBuilder: VEVideoEncodeSettings.Builder,
    outVideoSize: Array<Int>
  ) {
    if (PatchProxy.proxy(
            arrayOf<Any>(source, settingsBuilder, outVideoSize),
            this,
            changeQuickRedirect,
            false,
            211510
        ).isSupported
    ) {
      return
    }
    // Runs before the builder is set. The builder receives whatever watermark width and height the
    // session holds after this call.
    EncodeSettingsHelper.computeWatermarkSize(source, outVideoSize)
    settingsBuilder.setWatermarkSize(
        source.mWatermarkVideoWidth,
        source.mWatermarkVideoHeight
    )
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
