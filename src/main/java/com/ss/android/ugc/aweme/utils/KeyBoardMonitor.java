/*
 * Reports the keyboard as shown or hidden on each global layout pass by comparing the root view's
 * bottom with the window's visible frame. rootView and listener must be set before the monitor is
 * added as a layout listener, because onGlobalLayout reads both without null checks. When a
 * lifecycle owner is given, ON_DESTROY removes the monitor from rootView's tree observer.
 */
package com.ss.android.ugc.aweme.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyBoardMonitor implements ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public KeyboardListener listener;
    public View rootView;

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    /**
     * With a null owner no lifecycle event triggers onDestroy.
     */
    public KeyBoardMonitor(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 199182).isSupported) {
            return;
        }
        // Stop listening for layout changes of the root view.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 199180).isSupported) {
            View view = this.rootView;
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 199181).isSupported) {
            return;
        }
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        // A keyboard is counted when more than 100 dp is hidden at the bottom. At density 3,
        // bottom 2340 and visible bottom 1500 leave 840 px, above 300, so shown. The callbacks
        // fire on every pass, not only on change.
        if (this.rootView.getBottom() - rect.bottom > this.rootView.getResources().getDisplayMetrics().density * 100.0f) {
            this.listener.onKeyboardShown();
        } else {
            this.listener.onKeyboardHidden();
        }
    }
}
