/*
 * Wraps DrawerLayout to decide which drag gestures the drawer may take and to keep its own flags
 * in step with the drawer. The constructor computes the touch slop and a 20dp edge size, and
 * registers a listener that updates drawerOpened and sliding. onInterceptTouchEvent compares each
 * move with the start point saved on ACTION_DOWN and reads drawerOpened, so mostly vertical moves
 * are left to child views. Both touch methods turn an IllegalArgumentException from DrawerLayout
 * into false.
 */
package com.bytedance.android.livesdk.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.drawerlayout.widget.DrawerLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LiveDrawerLayout extends DrawerLayout {
    /**
     * Passed to each PatchProxy.proxy call below; when the proxy reports isSupported, the method
     * returns the proxy's result or skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Start point of the current gesture, saved on ACTION_DOWN and compared with every later move.
     */
    private float downX;
    private float downY;
    private int touchSlop;
    /**
     * True from the first slide callback until the drawer closes or its state returns to 0, which
     * is DrawerLayout.STATE_IDLE.
     */
    public boolean sliding;
    private int edgeSize;
    /**
     * Set only by the listener callbacks; the intercept rules read it to choose between
     * open-drawer and closed-drawer behavior.
     */
    public boolean drawerOpened;

    public LiveDrawerLayout(Context context) {
        this(context, (AttributeSet)null);
    }

    public LiveDrawerLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LiveDrawerLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // If PatchProxy handles the constructor, none of this setup runs, so touchSlop and
        // edgeSize stay 0 and no listener is registered.
        if (!PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 27210).isSupported) {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(this.getContext());
            float density = context.getResources().getDisplayMetrics().density;
            this.touchSlop = viewConfiguration.getScaledTouchSlop();
            // 20dp rounded to the nearest pixel, e.g. at density 2.75 this is 55 + 0.5 = 55.5,
            // which the cast turns into 55.
            this.edgeSize = (int)(20.0F * density + 0.5F);
            this.addDrawerListener(new DrawerListener() {
                public final void onDrawerClosed(View view) {
                    LiveDrawerLayout.this.drawerOpened = false;
                    LiveDrawerLayout.this.sliding = false;
                }

                public final void onDrawerOpened(View view) {
                    LiveDrawerLayout.this.drawerOpened = true;
                }

                public final void onDrawerSlide(View view, float slideOffset) {
                    LiveDrawerLayout.this.sliding = true;
                }

                public final void onDrawerStateChanged(int newState) {
                    if (newState == 0) {
                        LiveDrawerLayout.this.sliding = false;
                    }

                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 27208);
        if (proxy.isSupported) {
            return (Boolean)proxy.result;
        }

        try {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = x;
                    this.downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A rightward move is never intercepted while the drawer is closed.
                    if (x <= this.downX || this.drawerOpened) {
                        // Truncated to whole pixels; e.g. with touchSlop 8, a move of dx 10 and dy
                        // 3 gives 100 + 9 = 109 > 64, so it counts as a drag.
                        int dx = (int)Math.abs(x - this.downX);
                        int dy = (int)Math.abs(y - this.downY);
                        boolean enoughDistance = dx * dx + dy * dy > this.touchSlop * this.touchSlop;
                        // With the drawer closed, a drag that is not at least four times as wide
                        // as it is tall goes to the children: dx 10 and dy 3 give 10 < 12, so
                        // false is returned.
                        if (enoughDistance && !this.drawerOpened && dx < dy * 4) {
                            return false;
                        }

                        // With the drawer open, only clearly horizontal moves are taken.
                        if (enoughDistance && this.drawerOpened) {
                            // e.g. dx 20 and dy 3 give 20 > 12, so the drawer intercepts; dx 10
                            // and dy 3 give false.
                            return dx > dy * 4;
                        }
                        // Moves below the slop, and clearly horizontal moves with the drawer
                        // closed, fall through to DrawerLayout's own intercept logic.
                        break;
                    }

                    return false;
            }

            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the superclass is swallowed, and the event is
            // reported as not intercepted.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 27209);
        if (proxy.isSupported) {
            return (Boolean)proxy.result;
        }

        try {
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            // Same guard as in onInterceptTouchEvent: on that exception the event is reported as
            // not handled.
            return false;
        }
    }
}
