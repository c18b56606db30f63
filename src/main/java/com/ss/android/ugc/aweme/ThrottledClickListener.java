package com.ss.android.ugc.aweme;

import com.ss.android.ugc.aweme.utils.AbstractClickListener;

/**
 * The throttled click listener of the editor and recorder scenes: the same rule as
 * {@link AbstractClickListener}, under the name those scenes use.
 */
public abstract class ThrottledClickListener extends AbstractClickListener {
    public ThrottledClickListener() {
        super();
    }

    public ThrottledClickListener(long interval) {
        super(interval);
    }
}
