/*
 * Maps the synthetic preset setting to an encode profile and sets it as the builder's encode
 * preset.
 */
package dmt.av.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.SyntheticVideoPresetSetting
import com.ss.android.vesdk.VEVideoEncodeSettings

internal object PresetConfigurer : (VEVideoEncodeSettings.Builder) -> Unit {
  override fun invoke(settingsBuilder: VEVideoEncodeSettings.Builder) {
    if (PatchProxy.proxy(
            arrayOf<Any>(settingsBuilder),
            this, changeQuickRedirect, false, 211508
        ).isSupported
    ) {
      return
    }
    // When getEncodeProfile returns null for the setting's value, no preset is set on the builder
    // here.
    VideoEncodeUtils.getEncodeProfile(SyntheticVideoPresetSetting.getValue())?.let {
      settingsBuilder.setEncodePreset(it)
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
