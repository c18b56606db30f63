/*
 * Sets how an encode-settings builder controls bitrate for an edit session. When hard-coding is
 * allowed and not forced, it uses hardware ABR encoding at a chosen bitrate level. Otherwise it
 * uses software CRF encoding with a quality value. Photo-type sessions take the festival photo
 * bitrate and other sessions take the video bitrate.
 */
package dmt.av.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.photo.publish.Publish
import com.ss.android.ugc.aweme.port.`in`.AVEnv
import com.ss.android.ugc.aweme.property.RecordConfig
import com.ss.android.ugc.aweme.property.SyntheticVideoBitrateSetting
import com.ss.android.ugc.aweme.property.SyntheticVideoMaxRateSetting
import com.ss.android.ugc.aweme.property.SyntheticVideoQualitySetting
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.record.RecordEncodeOptions
import com.ss.android.vesdk.VEVideoEncodeSettings

internal object BitrateConfigurer : (EditSession, VEVideoEncodeSettings.Builder) -> Unit {
  override fun invoke(source: EditSession, settingsBuilder: VEVideoEncodeSettings.Builder) {
    // A supported PatchProxy result skips every builder change below, including the max rate.
    if (PatchProxy.proxy(
            arrayOf<Any>(source, settingsBuilder),
            this, changeQuickRedirect, false, 211507
        ).isSupported
    ) {
      return
    }
    // ABR needs both conditions. If isForceEnabled returns true, CRF is used even when hard-coding
    // is allowed.
    val abrEnabled: Boolean =
        RecordConfig.shouldUseSyntheticHardCode() && !RecordConfig.isForceEnabled()
    if (abrEnabled) {
      var bitRateLevel =
          if (Publish.isPhotoVideoType(source.videoType)) AVEnv.FESTIVAL_SETTINGS.photoBitrate
          else AVEnv.FESTIVAL_SETTINGS.videoBitrate
      // Fall back to the synthetic bitrate setting when no festival bitrate is configured
      if (bitRateLevel <= 0) {
        bitRateLevel = SyntheticVideoBitrateSetting.getValue()
      }
      settingsBuilder
          .setHardwareEncode(true)
          .setBitrate(VEVideoEncodeSettings.BitrateMode.ENCODE_BITRATE_ABR, VideoEncodeUtils.toBitrate(bitRateLevel))
      // Encode options are applied only on the ABR path. The CRF branch leaves them as they were.
      settingsBuilder.setEncodeOptions(RecordEncodeOptions.current())
    } else {
      settingsBuilder.setHardwareEncode(false)
          .setBitrate(
              VEVideoEncodeSettings.BitrateMode.ENCODE_BITRATE_CRF,
              VideoEncodeUtils.normalizeInt(SyntheticVideoQualitySetting.getValue())
          )
    }
    // Runs after either branch, so the max-rate cap is set in both ABR and CRF modes.
    settingsBuilder.setMaxRate(VideoEncodeUtils.toBitrate(SyntheticVideoMaxRateSetting.getValue()))
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
