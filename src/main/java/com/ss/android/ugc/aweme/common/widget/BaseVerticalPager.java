/*
 * Abstract ViewGroup whose constructors only forward to ViewGroup; subclasses must supply listener
 * registration, the PagerAdapter and the current page index.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public abstract class BaseVerticalPager extends ViewGroup {

    public BaseVerticalPager(final Context context) {
        super(context);
    }

    public BaseVerticalPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVerticalPager(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Registers a ViewPager OnPageChangeListener; whether several listeners or duplicates are kept
     * is left to subclasses.
     */
    public abstract void addPageChangeListener(final OnPageChangeListener listener);

    public abstract PagerAdapter getAdapter();

    public abstract int getCurrentItem();
}
