package com.ss.android.ugc.aweme.port.in;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.List;

/** The editor effects' server settings. */
public final class EffectConfig {
    /** The effect colours ("#RRGGBB" strings); null where the settings give none. */
    @SuppressWarnings("unchecked")
    public List<String> getEffectColors() {
        return SettingsManager.getInstance().getValue(EffectConfig.class, "effect_colors", List.class);
    }
}
