package com.ss.android.ugc.aweme.ug.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The guide's tap mark: each play() pulses it once (it grows and fades, then returns).
 */
public class PlayView extends View {
    private static final long PULSE_MS = 500L;

    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        animate().scaleX(1.3f).scaleY(1.3f).alpha(0.4f).setDuration(PULSE_MS)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(PULSE_MS).start())
                .start();
    }
}
