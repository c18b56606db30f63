package com.ss.android.ugc.aweme.effect.time.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.effect.EffectPointModel;

/**
 * Tells the editor's time effects apart by key: "0" none, "1" reverse, "2" repeat, "3" slow
 * motion (the order of EffectModelFactory's built-in models).
 */
public final class EffectTimeCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String KEY_REVERSE = "1";
    public static final String KEY_REPEAT = "2";
    public static final String KEY_SLOW = "3";

    private EffectTimeCalculator() {
    }

    public static boolean isReverseEffect(EffectPointModel effect) {
        return hasKey(effect, KEY_REVERSE);
    }

    public static boolean isRepeatEffect(EffectPointModel effect) {
        return hasKey(effect, KEY_REPEAT);
    }

    public static boolean isSlowEffect(EffectPointModel effect) {
        return hasKey(effect, KEY_SLOW);
    }

    private static boolean hasKey(EffectPointModel effect, String key) {
        return effect != null && key.equals(effect.getKey());
    }
}
