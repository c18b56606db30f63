package com.ss.android.ugc.aweme;

import android.view.View;

import com.ss.android.ugc.aweme.utils.AbstractClickListener;

/**
 * The throttled click listener of the editor and recorder scenes: the same rule as
 * {@link AbstractClickListener}, under the name those scenes use. A click that passes goes to
 * {@link #doClick}, which hands it to {@link #onThrottledClick} where a subclass takes it there.
 */
public abstract class ThrottledClickListener extends AbstractClickListener {
    public ThrottledClickListener() {
        super();
    }

    public ThrottledClickListener(long interval) {
        super(interval);
    }

    @Override
    public void doClick(View view) {
        onThrottledClick(view);
    }

    public void onThrottledClick(View view) {
    }
}
