package com.ss.android.ugc.aweme.effect.time.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.asve.editor.TimelineInfo;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

import dmt.av.video.VideoEffectItem;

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

    /**
     * The edit's repeat or slow-motion effect over the timeline (all of it: a guess, the effect
     * keeps no times); none without one, or for reverse, which plays the reversed clips instead.
     */
    public static VideoEffectItem createTimeEffect(TimelineInfo timeline, EditSession session) {
        EffectPointModel effect = session.mTimeEffect;
        if (!isRepeatEffect(effect) && !isSlowEffect(effect)) {
            return null;
        }
        return new VideoEffectItem(effect, 0, timeline.getDuration());
    }

    private static boolean hasKey(EffectPointModel effect, String key) {
        return effect != null && key.equals(effect.getKey());
    }
}
