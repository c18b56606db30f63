/*
 * Writes synthetic_video_preset into the SettingsManager, lets PresetConfigurer.INSTANCE set the
 * preset on a fresh encode settings builder, then reads the preset from the built settings.
 * Settings are global, so each test clears them afterwards.
 */
package dmt.av.video;

import static org.junit.Assert.assertEquals;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.vesdk.VEVideoEncodeSettings;
import org.junit.After;
import org.junit.Test;

/** The encoder preset an export uses, from the synthetic-video preset setting. */
public class PresetConfigurerTest {
    @After
    public void clearSettings() {
        SettingsManager.getInstance().clear();
    }

    private static VEVideoEncodeSettings.d presetFor(int setting) {
        SettingsManager.getInstance().setValue("synthetic_video_preset", setting);
        VEVideoEncodeSettings.Builder builder = new VEVideoEncodeSettings.Builder(2);
        PresetConfigurer.INSTANCE.invoke(builder);
        return builder.build().preset;
    }

    @Test
    public void settingPicksThePresetInOrder() {
        assertEquals(VEVideoEncodeSettings.d.ENCODE_PRESET_ULTRAFAST, presetFor(0));
        // Setting 0 selects ULTRAFAST and setting 4 selects FAST.
        assertEquals(VEVideoEncodeSettings.d.ENCODE_PRESET_FAST, presetFor(4));
    }

    @Test
    public void anUnknownSettingKeepsTheEncodersPreset() {
        // Out-of-range values, 99 and -1, leave whatever a new Builder(2) builds on its own.
        assertEquals(new VEVideoEncodeSettings.Builder(2).build().preset, presetFor(99));
        assertEquals(new VEVideoEncodeSettings.Builder(2).build().preset, presetFor(-1));
    }
}
