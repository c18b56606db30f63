/*
 * Holds the process-wide compression settings and turns the settings' profile string into the
 * video encoder's profile value.
 */
package com.ss.android.ugc.transcode

import com.ss.android.vesdk.VEVideoEncodeSettings

object EncodeConfig {
  @JvmStatic
  var settings = CompressConfig()

  @JvmStatic
  fun getEncodeProfile(): VEVideoEncodeSettings.e {
    // The match is exact and case-sensitive, so any other string, such as "High", gives
    // ENCODE_PROFILE_UNKNOWN.
    return when (settings.profile) {
      "base" -> VEVideoEncodeSettings.e.ENCODE_PROFILE_BASELINE
      "high" -> VEVideoEncodeSettings.e.ENCODE_PROFILE_HIGH
      "main" -> VEVideoEncodeSettings.e.ENCODE_PROFILE_MAIN
      else -> VEVideoEncodeSettings.e.ENCODE_PROFILE_UNKNOWN
    }
  }
}
