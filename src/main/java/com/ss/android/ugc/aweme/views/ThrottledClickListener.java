/*
 * Click listener that lets through at most one click per interval. The first click forwards to
 * onThrottledClick and closes a gate, and a runnable posted on the clicked view reopens it after
 * the delay.
 */
package com.ss.android.ugc.aweme.views;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ThrottledClickListener implements OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final long intervalMillis;
    private final Runnable resetRunnable;
    /**
     * Gate shared by onClick and resetRunnable; being public, it can also be set from outside.
     */
    public boolean clickable;

    public abstract void onThrottledClick(View view);

    public ThrottledClickListener() {
        this(300L);
    }

    // The interval is always 300 ms; the argument is not used.
    private ThrottledClickListener(long interval) {
        this.clickable = true;
        this.resetRunnable = new Runnable() {
            @Override
            public final void run() {
                ThrottledClickListener.this.clickable = true;
            }
        };
        this.intervalMillis = 300L;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 201068).isSupported) {
            return;
        }
        // Every click is reported to ClickAgent, including throttled ones.
        ClickAgent.onClick(view);
        if (this.clickable) {
            this.clickable = false;
            // The gate closes before the handler runs, so a click raised inside onThrottledClick
            // is ignored until the reset fires.
            view.postDelayed(this.resetRunnable, this.intervalMillis);
            onThrottledClick(view);
        }
    }
}
