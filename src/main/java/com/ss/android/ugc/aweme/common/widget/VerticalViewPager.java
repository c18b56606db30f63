package com.ss.android.ugc.aweme.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A pager whose pages follow each other top to bottom: a ViewPager whose pages are moved from the
 * horizontal axis onto the vertical one, with the finger's axes swapped to match.
 */
public class VerticalViewPager extends ViewPager {
    public static ChangeQuickRedirect changeRedirect;

    private boolean scrollEnabled = true;
    private int scrollState = SCROLL_STATE_IDLE;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new VerticalTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });
    }

    /** ViewPager's SCROLL_STATE_IDLE, _DRAGGING or _SETTLING. */
    public int getScrollState() {
        return scrollState;
    }

    /** The pages run top to bottom, so scrolling down is the inner pager's scrolling forward. */
    @Override
    public boolean canScrollVertically(int direction) {
        return canScrollHorizontally(direction);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setCurrentItemWithDefaultVelocity(int item) {
        setCurrentItem(item, true);
    }

    public void switchToItem(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /** The event with x and y exchanged, in the pager's own size. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = height == 0 ? 0 : ev.getY() / height * width;
        float newY = width == 0 ? 0 : ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(swapXY(ev));
    }

    /** Cancels the horizontal slide and moves each page by its position along y. */
    private static final class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
