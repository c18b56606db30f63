/*
 * Abstract pager joining BaseVerticalPager with the VerticalPager interface; its constructors only
 * forward, and subclasses decide whether scrolling is enabled.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ScrollableVerticalPager extends BaseVerticalPager implements VerticalPager {

    public ScrollableVerticalPager(final Context context) {
        super(context);
    }

    public ScrollableVerticalPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableVerticalPager(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Subclasses report whether scrolling is currently permitted.
     */
    public abstract boolean isScrollEnabled();
}
