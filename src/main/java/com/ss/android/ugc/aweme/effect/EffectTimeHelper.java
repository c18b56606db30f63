package com.ss.android.ugc.aweme.effect;

import com.ss.android.ugc.aweme.effect.time.util.EffectTimeCalculator;

/**
 * Turns the effect panel's video times into the editor's and back: with the reverse time effect
 * (time mode 1) the editor plays the video from its end, else (mode 0) the two are the same. The
 * panel places no new effect while the time cursor is hidden (busy).
 */
public final class EffectTimeHelper {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_REVERSE = 1;

    private final StickerPanelController controller;
    private boolean visible = true;

    EffectTimeHelper(StickerPanelController controller) {
        this.controller = controller;
    }

    public long convert(long time) {
        return getTimeMode() == MODE_REVERSE ? Math.max(0L, controller.editor.getDuration() - time) : time;
    }

    /** Reverse while the time effect picked in the panel is the reverse one. */
    public int getTimeMode() {
        return EffectTimeCalculator.isReverseEffect(controller.timeEffectPoint) ? MODE_REVERSE : MODE_NORMAL;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isBusy() {
        return !visible;
    }

    /** The editor's play position. */
    public long getCurrentTime() {
        return controller.editor.getCurrentPosition();
    }

    /** The play position in the video's time. */
    public long getCurrentPosition() {
        return convert(controller.editor.getCurrentPosition());
    }
}
