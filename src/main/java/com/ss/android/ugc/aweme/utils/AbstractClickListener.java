package com.ss.android.ugc.aweme.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming closer together than its interval and hands the
 * others to {@link #doClick(View)}.
 */
public abstract class AbstractClickListener implements View.OnClickListener {
    public static final long DEFAULT_INTERVAL = 500L;

    private final long interval;
    private long lastClickTime = -1L;

    public AbstractClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public AbstractClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        doClick(view);
    }

    public abstract void doClick(View view);
}
